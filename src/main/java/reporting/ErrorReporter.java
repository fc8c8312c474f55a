package reporting;

import kotlin.jvm.internal.Intrinsics;
import logging.ErrorLogger;

/**
 * Helper R8 outlined from the claim flow's error lambdas: logs a failed step's throwable under the
 * step's tag.
 */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    /** paramName is the lambda parameter's name, reported if the throwable is null. */
    public static void report(Throwable error, String paramName, String tag) {
        Intrinsics.checkNotNullParameter(error, paramName);
        ErrorLogger.logError(tag, error.getMessage());
    }
}
