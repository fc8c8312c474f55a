/*
 * Shared one-argument Kotlin callback that reports a failure of the connection-state stream to the
 * error logger under a fixed tag, passing only the throwable's string form and returning Unit.
 */
package support.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import logging.ErrorLogger;

public final class LogConnectionStateError extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public static final LogConnectionStateError INSTANCE = new LogConnectionStateError();

    @Override
    public final Unit invoke(Throwable error) {
        ErrorLogger.log("Connection State", error.toString());
        return Unit.INSTANCE;
    }

    public LogConnectionStateError() {
        // Arity 1 matches Function1, the single Throwable argument.
        super(1);
    }
}
