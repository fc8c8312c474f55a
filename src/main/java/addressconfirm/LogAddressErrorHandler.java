/*
 * Stateless Throwable callback, shared through the static instance, that passes the error to
 * Logger.logException with the labels "it" and "AddressConfirmation". It changes no view-model
 * state and returns Unit.
 */
package addressconfirm;

import logging.Logger;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Logs address confirmation errors.
 */
public final class LogAddressErrorHandler extends Lambda implements Function1 {
    public static final LogAddressErrorHandler instance;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        Logger.logException(it, "it", "AddressConfirmation");
        return Unit.INSTANCE;
    }

    public LogAddressErrorHandler() {
        super(1);
    }

    static {
        LogAddressErrorHandler created = new LogAddressErrorHandler();
        instance = created;
    }
}
