/*
 * Holds an activity through a weak reference and hands it out only while that activity is still
 * alive.
 */
package app.screenshot;

import android.app.Activity;

import java.lang.ref.WeakReference;

public final class ActivityHolder {

    public WeakReference<Activity> activityRef;

    /**
     * Leaves activityRef null, so getActivity returns null until a reference is set.
     */
    public ActivityHolder() {
    }

    /** Holds the given activity weakly from the start. */
    public ActivityHolder(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    public final Activity getActivity() {
        if(activityRef == null) {
            return null;
        }
        Activity activity = activityRef.get();
        // Returns null when the activity has been collected or is finishing or destroyed, so every
        // caller must handle null.
        if(activity != null && !activity.isFinishing() && !activity.isDestroyed()){
            return activity;
        }
        return null;
    }
}
