// Stand-in for the support-chat SDK's (not served) logger factory, as the logging service names it.
package app.logs;

import tos.di.Logger2;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger2 getLogger(Class<?> type) {
        return logging.LoggerFactory.getLogger(type);
    }
}
