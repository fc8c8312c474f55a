/*
 * Drives a signed-in driver's profile tab through the public profile to the about-me edit screen,
 * then checks the server's stored text and which screen is shown after saving. Each tap waits
 * until the profile host container holds the expected fragment, so a navigation step has finished
 * before the next one begins.
 */
package com.welvolin.profile.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static standin.looper.MainLooper.settle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lanletor.hyrecarandroid.R;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.home.HomeActivity;
import com.welvolin.profile.detail.ProfileDetailFragment;
import com.welvolin.profile.main.MainProfileFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.navigation2.NavItem;
import standin.home.HomeScreen;
import standin.server.StandInServers;

/**
 * The about-me edit of the profile tab: the header's action opens the public profile, its title
 * opens the edit screen, whose save sends the text to the stand-in backend and goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateAboutScreenTest {

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    @Test
    public void savedAboutTextIsKeptForTheDriverAndTheEditScreenGoesBack() throws Exception {
        new DriverSession("driver@example.com", "driver-pass-1");
        HomeActivity home = HomeScreen.open(NavItem.PROFILE);
        FragmentManager host = HomeScreen.profileTab(home);
        MainProfileFragment main = HomeScreen.profile(home);
        // The seeded driver's name in the header shows that the profile has loaded before its
        // action is tapped.
        settle(0, () -> "Dana Lopez".equals(main.binding.headerTitleText.getText().toString()));

        main.binding.actionText.performClick();
        // The view must exist too, because the next line reaches the fragment's binding.
        settle(0, () -> shown(host) instanceof ProfileDetailFragment && shown(host).getView() != null);
        ((ProfileDetailFragment) shown(host)).binding.titleText.performClick();
        settle(0, () -> shown(host) instanceof UpdateAboutFragment && shown(host).getView() != null);

        UpdateAboutFragment edit = (UpdateAboutFragment) shown(host);
        edit.binding.aboutMeInput.setText("Full-time driver, five years on the road");
        edit.binding.saveButton.performClick();
        // Returning to the public profile marks the save as finished.
        settle(0, () -> shown(host) instanceof ProfileDetailFragment);

        // Reads the stored text straight from the server model, not from the screen.
        assertEquals("Full-time driver, five years on the road", StandInServers.model().userByEmail("driver@example.com").aboutMe);
        assertTrue(String.valueOf(shown(host)), shown(host) instanceof ProfileDetailFragment);
    }

    /**
     * Returns the fragment now in the profile host container, or null if it is empty.
     */
    private static Fragment shown(FragmentManager host) {
        return host.findFragmentById(R.id.profileHostFragment);
    }
}
