// Stand-in for the support-chat SDK's (not served) logger factory: one service logger a class.
package logging;

import tos.di.Logger2;

public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger2 getLogger(Class<?> type) {
        return new Logger2(type.getSimpleName(), null);
    }

    public static Logger2 forClass(Class<?> type) {
        return getLogger(type);
    }
}
