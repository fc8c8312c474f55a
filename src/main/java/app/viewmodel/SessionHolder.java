package app.viewmodel;

import factories.CarListingFactory;

import javax.inject.Provider;

import damage.DamageAdapter;

import dagger.internal.DoubleCheck;

/**
 * Holds a component provider together with a cached provider of CarListing that is built once per
 * holder.
 */
public final class SessionHolder {
    public final ComponentProvider provider;

    public Provider<DamageAdapter> cache;

    public SessionHolder(ComponentProvider provider) {
        this.provider = provider;
        // Wrapped in DoubleCheck.provider so repeated reads from this holder share one
        // instance rather than calling the factory each time.
        cache = DoubleCheck.provider(CarListingFactory.INSTANCE);
    }
}
