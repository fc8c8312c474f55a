// Stand-in for the bug-report SDK's APM module (not served): its service locator, under the
// name the tree's APM thread factory (app/threading/PriorityThreadFactory) gives it; it hands out
// the one APM logger, over the settings of the application the SDK was started with.
package apm;

import apmconfig.ApmConfigImpl;
import apmconfig.ApmSettingsStore;

import com.instabug.library.Instabug;

import instabug.apm.ApmLogger;

public final class CoroutineResult {
    private static ApmLogger logger;

    public static synchronized ApmLogger getLogger() {
        if (logger == null) {
            logger = new ApmLogger(new ApmConfigImpl(new ApmSettingsStore(Instabug.getApplicationContext())));
        }
        return logger;
    }
}
