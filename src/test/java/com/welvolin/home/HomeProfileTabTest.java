package com.welvolin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.shadows.ShadowLooper;

import app.databinding.ProfileBinding;
import app.navigation2.NavItem;
import standin.home.HomeScreen;
import standin.server.StandInServers;

/** The profile tab of the signed-in home, against the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileTabTest {

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    private static void idle() {
        for (int i = 0; i < 50; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        ShadowLooper.idleMainLooper();
    }

    private static void idle(java.util.function.BooleanSupplier done) { for (int i = 0; i < 20; i++) { idle(); if (done.getAsBoolean()) return; } }

    @Test
    public void profileTabShowsTheSignedInDriverAndOpensSettings() {
        new DriverSession("driver@example.com", "driver-pass-1");
        HomeActivity home = HomeScreen.open(NavItem.PROFILE);
        idle();

        FragmentManager tab = HomeScreen.profileTab(home);
        MainProfileFragment main = HomeScreen.profile(home);
        idle(() -> "Dana Lopez".equals(main.binding.headerTitleText.getText().toString()));
        assertEquals("Dana Lopez", main.binding.headerTitleText.getText().toString());

        ((ProfileBinding) main.binding).mSettingsRow.getRoot().performClick();
        idle();
        Fragment shown = tab.findFragmentById(R.id.profileHostFragment);
        assertTrue(shown instanceof SettingsFragment);
        assertEquals(1, tab.getBackStackEntryCount());
    }
}
