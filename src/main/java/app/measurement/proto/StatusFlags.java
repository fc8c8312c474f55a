package app.measurement.proto;

/**
 * The measurement flags StatusServiceHolder hands out; each getter reads one flag's current value.
 */
public interface StatusFlags {
    long getLongValue();
}
