/*
 * Singleton supplier of one StatusFlagsImpl created at field initialization; Guava's memoize over
 * ofInstance returns that same object on every get.
 */
package app.measurement.proto;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class StatusServiceHolder implements Supplier<StatusFlags> {
    public static final StatusServiceHolder INSTANCE = new StatusServiceHolder();
    public final Supplier<StatusFlags> supplier = Suppliers.memoize(Suppliers.ofInstance(new StatusFlagsImpl()));

    @Override
    public final StatusFlags get() {
        return supplier.get();
    }
}
