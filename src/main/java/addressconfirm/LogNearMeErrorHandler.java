/*
 * Stateless Throwable callback, shared through the static instance, that passes the error to
 * Logger.logException with the label "ERROR OnClickNearMe". It touches no view-model state and
 * returns Unit.
 */
package addressconfirm;

import logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Error helper for onClickNearMe.
 */
public final class LogNearMeErrorHandler extends Lambda implements Function1 {
    public static final LogNearMeErrorHandler instance;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        Logger.logException(it, "it", "ERROR OnClickNearMe");
        return Unit.INSTANCE;
    }

    public LogNearMeErrorHandler() {
       super(1);
    }

    static {
        LogNearMeErrorHandler created = new LogNearMeErrorHandler();
        instance = created;
    }
}
