/*
 * Test-run listener, registered in surefire's configuration. The bug-report SDK that DriverApp
 * starts sets a JVM-wide default uncaught-exception handler that chains to the one before it. A
 * real process starts the SDK once; under Robolectric each sandbox's app starts it again, and the
 * chain keeps handlers of finished tests whose executors are gone, so an uncaught exception of a
 * later test blocks in them. Each test ends with the default handler it started with.
 */
package standin.instabug;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

public class CrashHandlerReset extends RunListener {
    private Thread.UncaughtExceptionHandler before;

    @Override
    public void testStarted(Description description) {
        before = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void testFinished(Description description) {
        Thread.setDefaultUncaughtExceptionHandler(before);
    }
}
