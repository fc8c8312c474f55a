/*
 * Stateless Throwable callback, shared through the static instance, that passes the error to
 * Logger.logException with the label "Location Search Error:". It touches no view-model state and
 * returns Unit.
 */
package addressconfirm;

import logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Singleton object to handle searching location errors.
 */
public final class LogSearchErrorHandler extends Lambda implements Function1 {
    public static final LogSearchErrorHandler instance;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        Logger.logException(it, "it", "Location Search Error:");
        return Unit.INSTANCE;
    }

    public LogSearchErrorHandler() {
        super(1);
    }

    static {
        LogSearchErrorHandler created = new LogSearchErrorHandler();
        instance = created;
    }
}
