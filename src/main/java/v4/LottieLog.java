/*
 * Static entry points that send warnings through a shared, reassignable LottieLogger, whose
 * warnOnce drops repeats of a message.
 */
package v4;

import java.util.Objects;

public final class LottieLog {
    public static LottieLogger logger = new LottieLogger();

    public static void warn(String message) {
        logger.warnOnce(message, null);
    }

    // Only verifies that a logger is set.
    public static void ensureInitialized() {
        Objects.requireNonNull(logger);
    }

    public static void warn(String message, Throwable throwable) {
        logger.warnOnce(message, throwable);
    }
}
