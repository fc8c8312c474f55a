/*
 * Supplies the AdLoader stored in the module's value field, checked for null on each call rather
 * than at construction.
 */
package ads2;

import java.util.Objects;

public final class AdProviderFactory implements Provider {

    public final AdModule module;

    public AdProviderFactory(AdModule adModule) {
        this.module = adModule;
    }

    @Override
    public final Object get() {
        AdLoader loader = (AdLoader) this.module.value;
        // A null value raises NullPointerException here, so callers of get never receive null.
        Objects.requireNonNull(loader, "Cannot return null from a non-@Nullable @Provides method");
        return loader;
    }
}
