/*
 * Builds the cold-launch event for a LaunchTracker and logs how long each startup stage took. When
 * run, it holds the tracker's lock and replaces tracker.launchEvent with a new record built from
 * the tracker's stage timings and the given start time. SessionReportSubmitter takes the same lock
 * to clear that field after saving.
 */
package app.startup2;

import java.util.HashMap;

import app.sync.model.EventRecord;

/**
 * Records a cold launch event for the tracker and logs its stage timings.
 */
public final class ColdStartReporter implements Runnable {

    public final LaunchTracker tracker;
    public final long startTimeMillis;
    public final String activityName;

    public ColdStartReporter(LaunchTracker tracker, long startTimeMillis, String activityName) {
        this.tracker = tracker;
        this.startTimeMillis = startTimeMillis;
        this.activityName = activityName;
    }

    @Override
    public final void run() {
        // Locking the tracker keeps this from interleaving with other code that reads or clears
        // launchEvent under the same lock.
        synchronized (tracker) {
            tracker.launchEvent = new EventRecord();
            tracker.launchEvent.sessionId = "cold";
            tracker.launchEvent.eventName = activityName;
            tracker.launchEvent.durationMs = tracker.timings.processStartDurationMs;
            // The span runs from process start to the given start time, so processStartTime 1000
            // and startTimeMillis 4500 give 3500.
            tracker.launchEvent.endTime = startTimeMillis - tracker.timings.processStartTime;

            // Three stage entries are always put; early launches add a fourth.
            HashMap<String, String> propMap = new HashMap<>(3);
            propMap.put("ap_on_c_mus", String.valueOf(tracker.timings.appOnCreateEndTime - tracker.timings.processStartTime));
            propMap.put("ac_on_c_mus", String.valueOf(tracker.timings.onCreateEndTime - tracker.timings.onCreateStartTime));
            propMap.put("ac_on_st_mus", String.valueOf(startTimeMillis - tracker.timings.onStartTime));
            // eal_mus is added only when earlyActivityLaunch is set, and its value is always "0".
            if (tracker.earlyActivityLaunch) {
                propMap.put("eal_mus", String.valueOf(0));
            }


            tracker.launchEvent.properties = propMap;

            // Logs the same spans as the properties, each passed through toMillis.
            tracker.apmLogger.logDebug("App took " + tracker.toMillis(startTimeMillis - tracker.timings.processStartTime) + " ms to launch.\n"
                    + "App onCreate(): " + tracker.toMillis(tracker.timings.appOnCreateEndTime - tracker.timings.processStartTime) + "  ms\n"
                    + "Activity onCreate(): " + tracker.toMillis(tracker.timings.onCreateEndTime - tracker.timings.onCreateStartTime) + " ms\n"
                    + "Activity onStart(): " + tracker.toMillis(startTimeMillis - tracker.timings.onStartTime) + " ms"
            );
        }
    }
}
