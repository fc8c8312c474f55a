/*
 * Checks the signed-in profile tab. openDanasProfile signs in through DriverSession, which puts a
 * token in the app's SessionStore. It then opens home on the profile tab and idles until the
 * header shows the driver's name. The tests then click into settings or change the driver on the
 * server and refresh.
 */
package com.welvolin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.looper.MainLooper.idle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanletor.hyrecarandroid.R;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.profile.main.MainProfileFragment;
import com.welvolin.profile.setttings.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.ProfileBinding;
import app.navigation2.NavItem;
import standin.home.HomeScreen;
import standin.server.StandInServers;

/** The profile tab of the signed-in home, against the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileTabTest {

    @After
    public void dropServerData() {
        // Stopping after each test drops server changes such as the "Dina" rename, so the next
        // test's sign-in sees the seeded driver.
        StandInServers.stop();
    }

    @Test
    public void profileTabShowsTheSignedInDriverAndOpensSettings() {
        HomeActivity home = openDanasProfile();
        FragmentManager tab = HomeScreen.profileTab(home);
        MainProfileFragment main = HomeScreen.profile(home);
        // The header joins the driver's first and last names from the server.
        assertEquals("Dana Lopez", main.binding.headerTitleText.getText().toString());

        ((ProfileBinding) main.binding).mSettingsRow.getRoot().performClick();
        idle();
        Fragment shown = tab.findFragmentById(R.id.profileHostFragment);
        // The settings row swaps the profile tab's own host container to a SettingsFragment. It
        // uses the tab's child FragmentManager, not the activity's.
        assertTrue(shown instanceof SettingsFragment);
        // Exactly one back-stack entry, so back returns to the main profile.
        assertEquals(1, tab.getBackStackEntryCount());
    }

    @Test
    public void pullingToRefreshReloadsTheDriver() {
        MainProfileFragment main = HomeScreen.profile(openDanasProfile());
        // Only the server's copy changes. The header keeps "Dana" until a refetch brings the new
        // name.
        StandInServers.model().userByEmail("driver@example.com").firstName = "Dina";
        ((ProfileBinding) main.binding).mRefreshCallback.onRefresh();
        // idle with a condition keeps running the main looper until the refetched name is shown.
        idle(() -> "Dina Lopez".equals(main.binding.headerTitleText.getText().toString()));
        assertEquals("Dina Lopez", main.binding.headerTitleText.getText().toString());
    }

    /** The profile tab of the signed-in driver, Dana Lopez, once her name is shown. */
    private static HomeActivity openDanasProfile() {
        // The instance is discarded. Only its constructor's effect is kept: the token it puts in
        // the SessionStore, which home's queries then use.
        new DriverSession("driver@example.com", "driver-pass-1");
        HomeActivity home = HomeScreen.open(NavItem.PROFILE);
        idle();
        MainProfileFragment main = HomeScreen.profile(home);
        // Returns only after the first profile load has landed, so callers start from a shown
        // name.
        idle(() -> "Dana Lopez".equals(main.binding.headerTitleText.getText().toString()));
        return home;
    }
}
