/*
 * Process-wide holder whose get returns the ServiceCallback from a supplier built once in the
 * constructor through DriversRemoteFactory.memoize; initialize fetches it and calls onComplete.
 */
package app.measurement.proto;

import common.DriversRemoteFactory;

public final class MeasurementServiceHolder implements ValueSource<ServiceCallback> {
    public static final MeasurementServiceHolder INSTANCE = new MeasurementServiceHolder();
    public final ValueSource<ServiceCallback> supplier;

    public MeasurementServiceHolder() {
        this.supplier = DriversRemoteFactory.memoize(new InstanceSource<>(new ServiceCallbackImpl()));
    }

    public static void initialize() {
        INSTANCE.get().onComplete();
    }

    @Override
    public final ServiceCallback get() {
        return this.supplier.get();
    }
}
