/*
 * Stand-in for the LogRocket SDK's (not served) activity tracker, under the name its compiled
 * callers use: the activities it follows, its log, the lifecycle steps it records in memory and an
 * activity's name for the log.
 */
package com.logrocket.core;

import android.app.Activity;
import android.util.Log;

import app.capture.LifecycleEvents;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ActivityTracker {
    /** The activities being followed, each with its name. */
    public final Map<Activity, String> activities = Collections.synchronizedMap(new WeakHashMap<Activity, String>());
    public final TrackerLog log = new TrackerLog();
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());

    /** The activity's name as the log shows it. */
    public static String nameOf(Activity activity) {
        return activity.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    /** Records a lifecycle step of the activity. */
    public void recordEvent(Activity activity, LifecycleEvents.EventType type) {
        events.add(type.name() + " " + nameOf(activity));
    }

    public static final class TrackerLog {
        public void i(String message) {
            Log.i("LogRocket", message);
        }
    }
}
