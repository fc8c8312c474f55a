package addressconfirm;

import logging.Logger;

/**
 * Singleton object to handle searching location errors.
 */
public final class LogSearchErrorHandler extends be0.l_2 implements ae0.l_2 {
    public static final LogSearchErrorHandler instance;

    @Override
    public final Object invoke(Object value) {
        Throwable it = (Throwable) value;
        // Stateless handler shared as a singleton; it only logs search failures with a fixed tag.
        Logger.logException(it, "it", "Location Search Error:");
        return nd0.n_2.a;
    }

    public LogSearchErrorHandler() {
        super(1);
    }

    static {
        LogSearchErrorHandler created = new LogSearchErrorHandler();
        instance = created;
    }
}
