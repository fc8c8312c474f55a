/*
 * Follows one activity through its first showing, a second showing and its destruction, checking
 * ViewLoadTimer's loading time and first-load flag at each step.
 */
package app.activity.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The RUM view-loading timer, driven by an activity's lifecycle. */
@RunWith(RobolectricTestRunner.class)
public class ViewLoadTimerTest {
    @Test
    public void onlyTheFirstLoadOfAViewCountsAsFirstAndTrackingEndsWithTheView() {
        ViewLoadTimer timer = new ViewLoadTimer();
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class);
        Activity activity = controller.get();

        // Tracking starts before create, so the first measured load covers create, start and
        // resume.
        timer.startTracking(activity);
        controller.create().start().resume();
        timer.stopLoading(activity);
        assertTrue(timer.getLoadingTime(activity) > 0);
        assertTrue(timer.isFirstTimeLoading(activity));

        // the view is left and shown again
        controller.pause();
        // Reset zeroes the time but keeps the activity tracked, which is why the next load no
        // longer counts as first.
        timer.reset(activity);
        assertEquals(Long.valueOf(0), timer.getLoadingTime(activity));
        timer.startLoading(activity);
        controller.resume();
        timer.stopLoading(activity);
        assertFalse(timer.isFirstTimeLoading(activity));

        controller.pause().stop().destroy();
        // Once tracking stops, the loading time is null and the first-load flag is false.
        timer.stopTracking(activity);
        assertNull(timer.getLoadingTime(activity));
        assertFalse(timer.isFirstTimeLoading(activity));
    }
}
