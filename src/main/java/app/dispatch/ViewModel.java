/*
 * Forwards log calls to an Apollo Logger held in a LogSink, and only when the sink reports itself
 * enabled. Debug messages use priority 3 and errors use priority 6, matching Android's Log levels.
 */
package app.dispatch;

import com.apollographql.apollo.api.internal.Utils;

import com.apollographql.apollo.Logger;

import sinks.LogSink;

public final class ViewModel {

    public final LogSink<Logger> logger;

    public ViewModel(LogSink<Logger> logger) {
        // A null sink is rejected at construction, so log never needs a null check.
        Utils.checkNotNull(logger, "logger == null");
        this.logger = logger;
    }

    public final void log(int priority, String message, Throwable t, Object... args) {
        if (logger.isEnabled()) {
            logger.get().log(priority, message, t, args);
        }
    }

    /**
     * Log a debug message with optional format args.
     */
    public final void logDebug(String message, Object... args) {
        log(3, message, null, args);
    }

    /**
     * Log an error message with optional format args.
     */
    public final void logError(String message, Object... args) {
        log(6, message, null, args);
    }

}
