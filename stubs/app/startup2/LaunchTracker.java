// Stand-in for the bug-report SDK's APM module (not served): its app-launch tracker, which holds
// the stage timings, the pending launch event the tree's reporters build (ColdStartReporter,
// HotStartReporter, SessionReportSubmitter) and the APM logger; toMillis turns the microsecond
// stage times into milliseconds for the log.
package app.startup2;

import app.sync.model.EventRecord;

import instabug.apm.ApmLogger;

import java.util.concurrent.TimeUnit;

public final class LaunchTracker {
    public final LaunchTimings timings = new LaunchTimings();
    public final ApmLogger apmLogger;
    public boolean earlyActivityLaunch;
    public EventRecord launchEvent;

    public LaunchTracker(ApmLogger apmLogger) {
        this.apmLogger = apmLogger;
    }

    public final long toMillis(long micros) {
        return TimeUnit.MICROSECONDS.toMillis(micros);
    }
}
