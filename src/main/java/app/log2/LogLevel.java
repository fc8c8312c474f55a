/*
 * Ranks log severities by an integer order from INTERNAL at 0 up to ERROR at 6, with NONE at
 * Integer.MAX_VALUE so it ranks above every other level. toExternalLevel maps each level onto
 * app.notification.LogLevel, folding INTERNAL, DEV and VERBOSE into VERBOSE.
 */
package app.log2;

import kotlin.NoWhenBranchMatchedException;

public enum LogLevel {
    INTERNAL(0),
    DEV(1),
    VERBOSE(2),
    DEBUG(3),
    INFO(4),
    WARN(5),
    ERROR(6),
    NONE(Integer.MAX_VALUE);
    
    public static final Companion Companion = new Companion();
    /**
     * Fixed per constant at declaration; getOrder exposes it for ranking.
     */
    private final int order;

    public static final class Companion {
    }

    LogLevel(int order) {
        this.order = order;
    }

    public final int getOrder() {
        return this.order;
    }

    public final app.notification.LogLevel toExternalLevel() {
        switch (this) {
            case VERBOSE:
            case DEV:
            case INTERNAL:
                return app.notification.LogLevel.VERBOSE;
            case DEBUG:
                return app.notification.LogLevel.DEBUG;
            case INFO:
                return app.notification.LogLevel.INFO;
            case WARN:
                return app.notification.LogLevel.WARN;
            case ERROR:
                return app.notification.LogLevel.ERROR;
            case NONE:
                return app.notification.LogLevel.NONE;
            default:
                // Every constant has a case above, so this branch is reached only if a constant is
                // added without a mapping.
                throw new NoWhenBranchMatchedException();
        }
    }
}
