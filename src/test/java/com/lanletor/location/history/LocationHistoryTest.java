/*
 * Seeds the "location_history" preferences with points keyed by time, then opens the history
 * screen from the settings screen's "Location History" row. Once the view model has grouped the
 * stored points by day, the test checks the number of days and that the day list is shown.
 * settle() repeats idle-and-sleep rounds so background work can post back to the main looper.
 */
package com.lanletor.location.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ProfileBinding;
import app.databinding.ProfileSettingsBindingImpl;
import app.navigation2.NavItem;

import com.lanletor.hyrecarandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Location history, opened from the settings' "Location History" row: the points the location pulse kept are listed by day. */
@RunWith(RobolectricTestRunner.class)
public class LocationHistoryTest {

    /**
     * Each call runs 30 rounds of idling plus a 30 ms sleep, about 0.9 seconds, and then one last
     * idle for anything posted during the final sleep.
     */
    private static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(30); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keptPointsAreListedByDay() {
        Context app = RuntimeEnvironment.getApplication();
        // Milliseconds in one day.
        long day = 86_400_000L;
        // The entries below are placed relative to now: two points three days back, one minute
        // apart, and one point a day back. That spans two days, which is the count asserted below.
        long now = System.currentTimeMillis();
        // As the location pulse keeps them: "<time millis>" -> "<lat>:<lng>".
        app.getSharedPreferences("location_history", Context.MODE_PRIVATE).edit()
                .putString(String.valueOf(now - 3 * day), "34.0407:-118.2468")
                .putString(String.valueOf(now - 3 * day + 60_000), "34.0522:-118.2437")
                .putString(String.valueOf(now - day), "40.7506:-73.9971")
                .commit();

        // The session has to exist before home opens on the profile tab.
        new com.welvolin.graphql.api.DriverSession("driver@example.com", "driver-pass-1");
        com.welvolin.home.HomeActivity home = standin.home.HomeScreen.open(NavItem.PROFILE);
        // Idling lets the profile tab attach before its settings row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ((ProfileBinding) standin.home.HomeScreen.profile(home).binding).mSettingsRow.getRoot().performClick();
        // Idling lets the settings fragment replace the profile content before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        com.welvolin.profile.setttings.SettingsFragment settings = (com.welvolin.profile.setttings.SettingsFragment)
                standin.home.HomeScreen.profileTab(home).findFragmentById(R.id.profileHostFragment);
        ((ProfileSettingsBindingImpl) settings.binding).locationReviewRow.getRoot().performClick();
        // The settings row starts the history screen from home.
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(LocationHistoryActivity.class.getName(), opened.getComponent().getClassName());
        LocationHistoryActivity activity = Robolectric.buildActivity(LocationHistoryActivity.class, opened).setup().get();
        // Calls settle() up to 20 times, about 18 seconds, until the view model has posted its
        // grouped map.
        for (int i = 0; i < 20 && activity.viewModel.locationsByDate.getValue() == null; i++) settle();

        assertNotNull(activity.viewModel.locationsByDate.getValue());
        // The three stored points fall on two days, giving two entries.
        assertEquals(2, activity.viewModel.locationsByDate.getValue().size());
        RecyclerView days = activity.findViewById(R.id.dateList);
        // The day list is shown once there are days to list.
        assertEquals(View.VISIBLE, days.getVisibility());
    }
}
