package factories;

import dagger.internal.Factory;
import damage.DamageAdapter;

/**
 * Provides the select-damage screen's answer list adapter; a new one on every get(), so the
 * screen's component caches it.
 */
public final class CarListingFactory implements Factory<DamageAdapter> {
    public static final CarListingFactory INSTANCE = new CarListingFactory();

    @Override
    public DamageAdapter get() {
        return new DamageAdapter();
    }
}
