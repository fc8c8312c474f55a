/*
 * Signs in by email through the authentication screen. setUp starts StandInServers and the
 * activity. signIn clicks from the welcome page to the email login, fills both fields and submits.
 * The tests then check the application session store's access token and whether the screen closed.
 */
package com.welvolin.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static standin.looper.MainLooper.idle;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.authentication.login.LoginFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.server.StandInServers;

/** Email sign-in through the authentication screen against the stand-in token endpoint. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationSignInTest {
    private ActivityController<AuthenticationActivity> controller;
    private AuthenticationActivity activity;

    @Before
    public void setUp() {
        StandInServers.start();
        controller = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.authHostFragment);
    }

    private void signIn(String email, String password) {
        activity.findViewById(R.id.welcomeLogin).performClick();
        idle();
        activity.findViewById(R.id.cardEmailLogin).performClick();
        idle();
        assertTrue(String.valueOf(shown()), shown() instanceof LoginFragment);
        ((EditText) activity.findViewById(R.id.loginEmail)).setText(email);
        ((EditText) activity.findViewById(R.id.loginPassword)).setText(password);
        idle();
        activity.findViewById(R.id.actionButton).performClick();
        // A success finishes the activity and a failure shows a toast. Waiting for either one ends
        // the wait on whichever outcome happens.
        idle(() -> activity.isFinishing() || ShadowToast.getLatestToast() != null);
    }

    @Test
    public void rightPasswordSignsInAndLeavesTheScreen() {
        signIn("driver@example.com", "driver-pass-1");
        // A stored access token shows the sign-in succeeded.
        assertNotNull(((DriverApp) activity.getApplication()).getSessionStore().accessToken);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongPasswordShowsTheAppsErrorAndStays() {
        signIn("driver@example.com", "not-my-password");
        // The toast's view is a TextView whose text is the app's wrong email or password message.
        assertEquals(activity.getString(R.string.wrong_email_or_password),
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        assertNull(((DriverApp) activity.getApplication()).getSessionStore().accessToken);
        assertFalse(activity.isFinishing());
    }
}
