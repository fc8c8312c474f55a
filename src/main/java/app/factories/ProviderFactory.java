/*
 * javax.inject Provider that builds a new ChannelManager on every get; one shared factory
 * instance.
 */
package app.factories;

import javax.inject.Provider;

public final class ProviderFactory
        implements Provider {

    /**
     * INSTANCE is created lazily, on first access to this holder.
     */
    public static final class SingletonHolder {

        public static final ProviderFactory INSTANCE = new ProviderFactory();
    }

    @Override
    public final Object get() {
        return new ChannelManager();
    }
}
