/*
 * Builds the hot-launch event for a LaunchTracker and logs its duration. When run, it holds the
 * tracker's lock and replaces tracker.launchEvent with a record measured from the activity's
 * onStart time, not from process start. SessionReportSubmitter later clears that field under the
 * same lock.
 */
package app.startup2;

import java.util.HashMap;

import app.sync.model.EventRecord;

/**
 * Records a hot launch event for the tracker and logs its duration.
 */
public final class HotStartReporter implements Runnable {

    public final LaunchTracker tracker;
    public final long startTimeMillis;
    public final String activityName;

    public HotStartReporter(LaunchTracker tracker, long startTimeMillis, String activityName) {
        this.tracker = tracker;
        this.startTimeMillis = startTimeMillis;
        this.activityName = activityName;
    }

    @Override
    public final void run() {
        synchronized (tracker) {
            tracker.launchEvent = new EventRecord();
            tracker.launchEvent.sessionId = "hot";
            tracker.launchEvent.eventName = activityName;
            tracker.launchEvent.durationMs = tracker.timings.hotStartDurationMs;
            // With onStartTime 2000 and startTimeMillis 2600, both endTime and ac_on_st_mus come
            // out as 600.
            tracker.launchEvent.endTime = startTimeMillis - tracker.timings.onStartTime;

            HashMap<String, String> propMap = new HashMap<>(1);
            propMap.put("ac_on_st_mus", String.valueOf(startTimeMillis - tracker.timings.onStartTime));
            // The early-launch flag adds an eal_mus entry whose value is always "0".
            if (tracker.earlyActivityLaunch) {
                propMap.put("eal_mus", String.valueOf(0));
            }


            tracker.launchEvent.properties = propMap;

            tracker.apmLogger.logDebug("App took " + tracker.toMillis(startTimeMillis - tracker.timings.onStartTime) + " ms to launch form the background (hot).\n");
        }
    }
}
