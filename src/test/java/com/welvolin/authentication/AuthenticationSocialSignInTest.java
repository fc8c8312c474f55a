/*
 * Follows a Google sign-in as a browser would. The Google option starts an activity whose data is
 * the provider's page. The test fetches that page without following redirects and turns its
 * Location header into a VIEW intent. It checks that the package manager resolves that intent to
 * AuthenticationActivity. It then delivers the intent with newIntent and expects an access token
 * and a finished screen.
 */
package com.welvolin.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.looper.MainLooper.idle;

import android.content.Intent;
import android.net.Uri;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.HttpURLConnection;
import java.net.URL;

import standin.server.StandInServers;

/** Social sign-in: the Google option opens the provider's page, whose redirect brings the app back signed in. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationSocialSignInTest {

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    @Test
    public void googleSignInReturnsThroughTheRedirectSignedIn() throws Exception {
        StandInServers.start();
        ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        AuthenticationActivity activity = controller.get();
        idle();
        activity.findViewById(R.id.welcomeLogin).performClick();
        idle();
        activity.findViewById(R.id.cardGoogleLogin).performClick();
        // The started intent is not launched under Robolectric; its data is the provider page's
        // address.
        Uri page = shadowOf(activity).getNextStartedActivity().getData();

        // The browser: the provider's page answers with a redirect to the app.
        HttpURLConnection browser = (HttpURLConnection) new URL(page.toString()).openConnection();
        // Redirects are not followed, so the 302 response and its Location header can be read
        // directly.
        browser.setInstanceFollowRedirects(false);
        assertEquals(302, browser.getResponseCode());
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse(browser.getHeaderField("Location")));
        // The redirect has to match an intent filter that points back to this activity.
        assertEquals(AuthenticationActivity.class.getName(),
                activity.getPackageManager().resolveActivity(back, 0).activityInfo.name);
        // newIntent hands the redirect to the running activity, which finishes the sign-in from
        // it.
        controller.newIntent(back);
        idle();

        assertNotNull(((DriverApp) activity.getApplication()).getSessionStore().accessToken);
        assertTrue(activity.isFinishing());
    }
}
