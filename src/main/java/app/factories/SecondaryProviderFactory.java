/*
 * javax.inject Provider that builds a new SecondaryComponent on every get call; one shared factory
 * instance.
 */
package app.factories;

import javax.inject.Provider;

public final class SecondaryProviderFactory
        implements Provider {

    public static final class SingletonHolder {

        public static final SecondaryProviderFactory INSTANCE = new SecondaryProviderFactory();
    }

    @Override
    public final Object get() {
        return new SecondaryComponent();
    }
}
