package com.welvolin.home;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.lanletor.hyrecarandroid.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.navigation2.NavItem;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static HomeActivity open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        intent.putExtra("KEY_TAB", tab);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void opensTheTabTheNavigatorAsksFor() {
        HomeActivity home = open(NavItem.PROFILE.ordinal());
        assertEquals(R.id.nav_profile, home.getBottomNavigation().getSelectedItemId());
    }

    @Test
    public void unknownTabFallsBackToExplore() {
        HomeActivity home = open(42);
        assertEquals(R.id.nav_explore, home.getBottomNavigation().getSelectedItemId());
    }
}
