package addressconfirm;

import logging.Logger;

/**
 * Logs errors from looking up a place.
 */
public final class LogPlaceErrorHandler extends be0.l_2 implements ae0.l_2 {
    public static final LogPlaceErrorHandler instance;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // Stateless singleton that logs place lookup failures; it leaves location and session
        // token unchanged.
        Logger.logException(it, "it", "Get Place Error");
        return nd0.n_2.a;
    }

    public LogPlaceErrorHandler() {
        super(1);
    }

    static {
        LogPlaceErrorHandler created = new LogPlaceErrorHandler();
        instance = created;
    }
}
