/*
 * Exposes the boolean flag measurement.service.directly_maybe_log_error_events with default false,
 * built once at class load from the default FlagStore.
 */
package app.measurement.proto;

public final class ErrorLogFlags implements ErrorLoggingConfig {
    public static final FlagValue DIRECTLY_MAYBE_LOG_ERROR_EVENTS;

    static {
        FlagFactory flagFactory = new FlagFactory(FlagStore.getDefault());
        DIRECTLY_MAYBE_LOG_ERROR_EVENTS = (FlagValue) flagFactory.createBoolean("measurement.service.directly_maybe_log_error_events", false);
        flagFactory.createLong("measurement.id.service.directly_maybe_log_error_events", 0L);
    }

    @Override
    public final void onInit() {
    }

    /**
     * Reads the flag on every call rather than caching it, while onInit does no work.
     */
    @Override
    public final boolean isEnabled() {
        return (Boolean) DIRECTLY_MAYBE_LOG_ERROR_EVENTS.get();
    }
}
