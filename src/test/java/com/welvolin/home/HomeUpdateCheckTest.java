/*
 * Checks that opening the home screen asks a fake store update manager and shows the immediate
 * update flow only when a newer version has been out long enough.
 */
package com.welvolin.home;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.lanletor.hyrecarandroid.app.DriverApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The in-app update check: opening home asks the store, and a version stale long enough is offered as an update. */
@RunWith(RobolectricTestRunner.class)
public class HomeUpdateCheckTest {

    /**
     * A null version serves no update, and the staleness days are then ignored.
     */
    private static FakeAppUpdateManager openHomeWith(Integer availableVersion, int stalenessDays) {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        FakeAppUpdateManager store = new FakeAppUpdateManager(app);
        if (availableVersion != null) {
            store.setUpdateAvailable(availableVersion);
            store.setClientVersionStalenessDays(stalenessDays);
        } else {
            store.setUpdateNotAvailable();
        }
        // The fake goes in before the activity is built, so the check the home screen runs on
        // creation asks it.
        app.getAppUpdateManager().analytics = store;
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Runs the main-looper work queued during setup, so the fake's answer reaches the screen
        // before the caller asserts.
        ShadowLooper.idleMainLooper();
        return store;
    }

    @Test
    public void aNewerVersionInTheStoreIsOffered() {
        // Twelve days is past the ten-day threshold, so the flow shows.
        assertTrue(openHomeWith(2, 12).isImmediateFlowVisible());
    }

    @Test
    public void noUpdateInTheStoreOrOneOutForFewerDaysThanTheThresholdOffersNothing() {
        assertFalse(openHomeWith(null, 0).isImmediateFlowVisible());
        // No "days_to_update" is served, so the threshold is 10 days.
        assertFalse(openHomeWith(2, 3).isImmediateFlowVisible());
    }
}
