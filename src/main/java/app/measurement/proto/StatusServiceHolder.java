package app.measurement.proto;

import common.DriversRemoteFactory;

public final class StatusServiceHolder implements ValueSource<StatusFlags> {
    public static final StatusServiceHolder INSTANCE = new StatusServiceHolder();
    public final ValueSource<StatusFlags> supplier = DriversRemoteFactory.memoize(new InstanceSource<>(new StatusFlagsImpl()));

    @Override
    public final StatusFlags get() {
        return supplier.get();
    }
}
