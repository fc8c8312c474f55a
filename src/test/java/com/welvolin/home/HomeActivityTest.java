/*
 * Drives HomeActivity through HomeScreen.open and Robolectric's activity controller. It checks
 * which bottom-navigation tab a start or a new intent selects. It also checks the "ONBOARDING"
 * location dialog that opening the explore tab shows while fine location is not granted. Each test
 * sets the permission state on the shadow application before home opens, because the gate reads it
 * as the screen starts. awaitCachedRemoteConfig waits for the app's fetched remote config, so that
 * the dialog's title comes from it.
 */
package com.welvolin.home;

import static org.junit.Assert.assertEquals;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static standin.home.HomeScreen.open;

import android.Manifest;
import android.content.Context;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.robolectric.RuntimeEnvironment;

import com.lanletor.hyrecarandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.RcParamsDao;
import app.navigation2.NavItem;
import com.lanletor.hyrecarandroid.app.DriverApp;
import org.junit.BeforeClass;
import remoteconfig.cache.RemoteConfigCache;
import standin.server.StandInServers;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @BeforeClass
    public static void startServers() {
        StandInServers.start();
    }

    /** Waits for the remote-config values the app fetched at its start to be in its cache. */
    private static void awaitCachedRemoteConfig() throws InterruptedException {
        // The casts reach the RcParamsDao behind the app's RemoteConfigCache. getValue() on the
        // Kotlin Lazy builds the DAO if it isn't built yet.
        RcParamsDao dao = (RcParamsDao) ((RemoteConfigCache) ((DriverApp) RuntimeEnvironment.getApplication()).getRemoteConfig()).lazyCache.getValue();
        // Polls up to 1000 times at 20 ms, about 20 seconds, for the "location_onboarding" key. On
        // timeout it returns without failing, and the test's own assertions report the problem.
        for (int i = 0; i < 1000 && dao.findByKey("location_onboarding") == null; i++) Thread.sleep(20);
    }

    @Test
    public void opensTheTabTheNavigatorAsksForAndExploreForAnUnknownOne() {
        // The PROFILE ordinal selects the nav_profile item.
        assertEquals(R.id.nav_profile, open(NavItem.PROFILE.ordinal()).getBottomNavigation().getSelectedItemId());
        // 42 matches no NavItem ordinal, so home falls back to the explore item.
        assertEquals(R.id.nav_explore, open(42).getBottomNavigation().getSelectedItemId());
    }

    @Test
    public void aNewIntentOpensItsTabOnceTheScreenHasTakenIt() {
        // setup() takes the activity through create, start and resume before the new intent
        // arrives.
        org.robolectric.android.controller.ActivityController<HomeActivity> home = org.robolectric.Robolectric.buildActivity(HomeActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup();
        // The tab extra reaches the running activity through onNewIntent. The main looper is idled
        // before getCurrentTab is read.
        home.newIntent(new android.content.Intent(RuntimeEnvironment.getApplication(), HomeActivity.class).putExtra(HomeActivity.KEY_TAB, NavItem.PROFILE.ordinal()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(NavItem.PROFILE, home.get().getCurrentTab());
    }

    @Test
    public void withoutTheLocationPermissionTheLocationOnboardingIsShownOnce() throws InterruptedException {
        // Waiting first means the dialog is built after the configured title is in the cache.
        awaitCachedRemoteConfig();
        HomeActivity home = open(NavItem.EXPLORE.ordinal());
        DialogFragment onboarding = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ONBOARDING");
        assertNotNull("no location onboarding", onboarding);
        // The onboarding page asks its host (OnboardingInjector) with the location request code.
        org.robolectric.shadows.ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Request code 1 is the location request the onboarding page makes through its host.
        assertEquals(1, request.requestCode);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The page's children are read by index: 1 is the title, 3 is "Not now" and 4 is allow. A
        // change in the layout's child order breaks these lookups.
        ViewGroup page = (ViewGroup) onboarding.getView();
        // The title is the remote config's text for the screen.
        assertEquals("Find cars near you", ((TextView) page.getChildAt(1)).getText().toString());

        // Not now: the dialog closes and the gate does not ask again.
        page.getChildAt(3).performClick();
        // Idling runs the click's dismissal, so the dialog is gone from the fragment manager
        // before the null check.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ONBOARDING"));
    }

    @Test
    public void withTheLocationPermissionThereIsNoOnboarding() {
        // Granting before open matters: the gate checks the permission when the explore tab opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        HomeActivity home = open(NavItem.EXPLORE.ordinal());
        assertNull(home.getSupportFragmentManager().findFragmentByTag("ONBOARDING"));
    }

    @Test
    public void allowingLocationClosesTheOnboardingAndStartsTheLocationPulse() {
        // No permission is granted here at open, so the dialog is present to click.
        HomeActivity home = open(NavItem.EXPLORE.ordinal());
        DialogFragment onboarding = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("ONBOARDING");

        // Allow, with the system granting the permissions the request asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        ((ViewGroup) onboarding.getView()).getChildAt(4).performClick();
        // Idling lets the click's permission result close the dialog and register the sensor
        // listeners.
        org.robolectric.shadows.ShadowLooper.idleMainLooper();

        assertNull(home.getSupportFragmentManager().findFragmentByTag("ONBOARDING"));
        // The pulse listens to the motion sensors (acceleration, magnetic field, gravity, rotation) with its fixes.
        SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Four listeners, one for each motion sensor the pulse uses.
        assertEquals(4, shadowOf(sensors).getListeners().size());
    }
}
