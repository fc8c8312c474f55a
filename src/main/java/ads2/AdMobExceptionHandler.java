/*
 * Handles uncaught exceptions by first giving the throwable to a crash reporter and then passing
 * it on to the handler supplied at construction, if there is one.
 */
package ads2;

import logging.AppUpdateBuilder;

public final class AdMobExceptionHandler implements Thread.UncaughtExceptionHandler {
    public final CrashReporter reporter;
    public final Thread.UncaughtExceptionHandler delegate;

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        try {
            this.reporter.report(throwable);
        } catch (Throwable th) {
            try {
                AppUpdateBuilder.logWarning("AdMob exception reporter failed reporting the exception.");
            } finally {
                if (this.delegate != null) {
                    this.delegate.uncaughtException(thread, throwable);
                }
            }
            return;
        }
        // A null delegate means nothing runs after a successful report.
        if (this.delegate != null) {
            this.delegate.uncaughtException(thread, throwable);
        }
    }

    public AdMobExceptionHandler(CrashReporter reporter, Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.reporter = reporter;
        this.delegate = uncaughtExceptionHandler;
    }
}
