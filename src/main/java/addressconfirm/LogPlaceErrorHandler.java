/*
 * Stateless Throwable callback, shared through the static instance, that passes the error to
 * Logger.logException with the label "Get Place Error". It touches no view-model state and returns
 * Unit.
 */
package addressconfirm;

import logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs errors from looking up a place.
 */
public final class LogPlaceErrorHandler extends Lambda implements Function1 {
    public static final LogPlaceErrorHandler instance;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        Logger.logException(it, "it", "Get Place Error");
        return Unit.INSTANCE;
    }

    public LogPlaceErrorHandler() {
        super(1);
    }

    static {
        LogPlaceErrorHandler created = new LogPlaceErrorHandler();
        instance = created;
    }
}
