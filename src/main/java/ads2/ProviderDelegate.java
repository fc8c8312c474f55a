/*
 * Provider with two branches. Id 0 returns a new AdRequestSettings once the holder's config is
 * found non-null. Any other id wraps the supplied ResponseListener in a ListenerEntry bound to the
 * default ad executor.
 */
package ads2;

import java.util.Objects;

public final class ProviderDelegate implements Provider {
    public final int providerId;
    public final Object delegate;

    public ProviderDelegate(Object obj, int i) {
        this.providerId = i;
        this.delegate = obj;
    }

    @Override
    public final Object get() {
        switch (this.providerId) {
            case 0:
                // A null config throws NullPointerException here, even though the returned
                // settings are built without it.
                Objects.requireNonNull((RequestConfig) ((RequestHolder) this.delegate).config);
                return new AdRequestSettings();
            default:
                ResponseListener response = (ResponseListener) ((LazyProvider3) this.delegate).get();
                return new ListenerEntry<>(response, AdExecutors.defaultExecutor);
        }
    }
}
