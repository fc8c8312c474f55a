/*
 * Rebuilds the record-button overlay when the configuration changes, sized for the new screen. For
 * each event with a non-null Configuration, it takes the current activity from the SDK's tracker,
 * detaches the old container and hint from the shared ScreenRecordingFab, converts the dp width
 * and height to pixels, and calls showFab again. Nothing happens when there is no current
 * activity.
 */
package screenrecord;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

import configevents.ConfigurationChangedEvent;
import io.reactivex.functions.Consumer;

public final class ConfigChangeConsumer implements Consumer {
    public final ScreenRecordingFab fab;

    @Override
    public final void accept(Object o) throws Exception {
        Configuration configuration = ((ConfigurationChangedEvent) o).configuration;
        if (configuration != null) {
            ScreenRecordingFab fab = this.fab;
            Activity currentActivity = InstabugInternalTrackingDelegate.getInstance().getCurrentActivity();
            if (currentActivity != null) {
                fab.removeContainer();
                fab.hideHint();
                // Clearing the params makes showFab start again from the configured corner instead
                // of reusing margins measured for the old size.
                fab.fabLayoutParams = null;
                Context applicationContext = currentActivity.getApplicationContext();
                // dp times density gives pixels; e.g. 360 dp at density 3.0 gives 1080, and the
                // cast drops any fraction.
                fab.screenWidth = (int) (((float) configuration.screenWidthDp) * applicationContext.getResources().getDisplayMetrics().density);
                Context applicationContext2 = currentActivity.getApplicationContext();
                fab.screenHeight = (int) (((float) configuration.screenHeightDp) * applicationContext2.getResources().getDisplayMetrics().density);
                fab.showFab(currentActivity, fab.screenWidth, fab.screenHeight);
            }
        }
    }

    public ConfigChangeConsumer(ScreenRecordingFab fab) {
        this.fab = fab;
    }
}
