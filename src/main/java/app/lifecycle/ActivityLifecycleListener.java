/*
 * Receives activity changes, with a new-activity flag, and activity starts.
 */
package app.lifecycle;

import android.app.Activity;

public interface ActivityLifecycleListener {
    void onActivityChanged(Activity activity, boolean isNewActivity);

    void onActivityStarted(Activity activity);
}
