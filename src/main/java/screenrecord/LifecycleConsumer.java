/*
 * Shows or hides the record-button overlay as the current activity resumes or pauses. On RESUMED
 * it stores the activity's display size in pixels on the shared ScreenRecordingFab and calls
 * showFab, or logs a warning when no current activity is tracked. On PAUSED it detaches the
 * container and the hint. Every other lifecycle event is ignored.
 */
package screenrecord;

import android.app.Activity;

import com.instabug.library.tracking.ActivityLifeCycleEvent;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;
import com.instabug.library.util.InstabugSDKLogger;
import io.reactivex.functions.Consumer;

public final class LifecycleConsumer implements Consumer {
    public final ScreenRecordingFab fab;

    @Override
    public final void accept(Object o) throws Exception {
        ActivityLifeCycleEvent activityLifeCycleEvent = (ActivityLifeCycleEvent) o;
        switch (activityLifeCycleEvent) {
            case RESUMED: {
                ScreenRecordingFab fab = this.fab;
                Activity currentActivity = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    // Unlike the configuration consumer, this leaves fabLayoutParams set, so
                    // showFab restores the last position rather than the default corner.
                    fab.screenHeight = currentActivity.getResources().getDisplayMetrics().heightPixels;
                    fab.screenWidth = currentActivity.getResources().getDisplayMetrics().widthPixels;
                    fab.showFab(currentActivity, fab.screenWidth, fab.screenHeight);
                    break;
                }
                InstabugSDKLogger.w("ScreenRecordingFab", "current activity equal null");
                break;
            }
            case PAUSED: {
                ScreenRecordingFab fab = this.fab;
                fab.removeContainer();
                fab.hideHint();
                break;
            }
            default:
                break;
        }
    }

    public LifecycleConsumer(ScreenRecordingFab fab) {
        this.fab = fab;
    }
}
