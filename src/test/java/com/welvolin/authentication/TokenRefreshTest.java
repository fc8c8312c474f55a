/*
 * Checks that a signed-in session whose access tokens have been expired on the server still loads
 * the profile screen, and that the stored access token changes along the way. The test signs in,
 * records the current token, sets the expiry of each server session to zero under the model's
 * lock, opens the home screen on the profile tab, pumps the main looper, and then reads the
 * profile header and the token again.
 */
package com.welvolin.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.driver.SessionStore;
import app.navigation2.NavItem;

import com.welvolin.graphql.api.DriverSession;
import com.welvolin.home.HomeActivity;
import com.welvolin.profile.main.MainProfileFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import standin.home.HomeScreen;
import standin.server.Model;
import standin.server.StandInServers;

/** Token refresh: a signed-in driver whose session expired on the server gets new tokens with the refresh token, and the refused request goes through again. */
@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    @Test
    public void anExpiredSessionIsRefreshedAndTheProfileStillLoads() {
        DriverSession session = new DriverSession("driver@example.com", "driver-pass-1");
        SessionStore store = session.getApp().getSessionStore();
        String before = store.accessToken.getAccessToken();
        Model model = StandInServers.model();
        // The model is shared with the server threads, so the expiries are changed while holding
        // its monitor. An expiresAt of 0 puts each issued token's expiry at the earliest possible
        // time.
        synchronized (model) {
            for (Model.Session s : model.accessTokens.values()) s.expiresAt = 0;
        }

        HomeActivity home = HomeScreen.open(NavItem.PROFILE);
        // 100 rounds of draining the main looper, with 20 ms pauses between them, give the refused
        // request, the refresh and the retry about two seconds of wall time to finish on their
        // background threads.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }

        MainProfileFragment main = HomeScreen.profile(home);
        assertEquals("Dana Lopez", main.binding.headerTitleText.getText().toString());
        // The token read before the expiry must differ from the one stored now, which shows that a
        // refresh replaced it.
        assertNotEquals(before, store.accessToken.getAccessToken());
    }
}
