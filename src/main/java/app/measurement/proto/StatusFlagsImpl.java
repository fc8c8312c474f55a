package app.measurement.proto;

/**
 * The flags' values as this process has them: the default until a value is set.
 */
public final class StatusFlagsImpl implements StatusFlags {
    public long longValue;

    @Override
    public final long getLongValue() {
        return longValue;
    }
}
