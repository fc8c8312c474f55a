package app.activity.tracking;

import android.app.Activity;

/**
 * Defines a callback interface for {@link Activity} life cycle events.
 */
public interface ViewTracker<T extends Activity> {

    void onActivityCreated(T activity);

    /**
     * Implementations receive the same activity type T as in onActivityCreated.
     */
    void onActivityDestroyed(T activity);
}
