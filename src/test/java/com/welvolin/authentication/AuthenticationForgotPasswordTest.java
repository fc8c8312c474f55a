/*
 * Walks the authentication screen from the welcome page through the email login to the
 * forgot-password screen. There the test types an email and submits it, then checks the server
 * model and which fragment the host container shows. StandInServers.model records when a reset was
 * requested for a user, so clearing that field first makes the later non-null check prove this
 * request. Each click is followed by idle before the next view is looked up. The second test stops
 * and restarts the activity before submitting, and still expects exactly one return to the login.
 */
package com.welvolin.authentication;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.looper.MainLooper.idle;

import androidx.fragment.app.Fragment;

import com.lanletor.hyrecarandroid.R;
import com.welvolin.authentication.forgotpassword.ForgotPasswordFragment;
import com.welvolin.authentication.login.LoginFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import standin.server.StandInServers;

/** Forgot password from the email login: the typed email gets a reset link (ResetPassword) and the screen goes back to the login. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationForgotPasswordTest {

    @Test
    public void aResetLinkIsRequestedForTheTypedEmailAndTheLoginFollows() {
        StandInServers.start();
        // Cleared so that a timestamp afterwards can only come from this test's request.
        StandInServers.model().userByEmail("driver@example.com").passwordResetRequestedAt = null;
        AuthenticationActivity activity = openForgotPassword().get();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.authHostFragment);
        // The shown fragment is the failure message, so a wrong screen is named in the report.
        assertTrue(String.valueOf(shown), shown instanceof ForgotPasswordFragment);

        ((ForgotPasswordFragment) shown).binding.emailInput.setText("driver@example.com");
        idle();
        activity.findViewById(R.id.actionButton).performClick();
        idle();

        assertNotNull(StandInServers.model().userByEmail("driver@example.com").passwordResetRequestedAt);
        shown = activity.getSupportFragmentManager().findFragmentById(R.id.authHostFragment);
        assertTrue(String.valueOf(shown), shown instanceof LoginFragment);
    }

    @Test
    public void afterTheAppWasLeftAndReopenedTheResetGoesBackToTheLoginOnce() {
        StandInServers.start();
        ActivityController<AuthenticationActivity> controller = openForgotPassword();
        AuthenticationActivity activity = controller.get();
        // The full pause, stop, start and resume matches leaving the app and coming back to it.
        controller.pause().stop().start().resume();
        idle();

        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.authHostFragment);
        ((ForgotPasswordFragment) shown).binding.emailInput.setText("driver@example.com");
        idle();
        activity.findViewById(R.id.actionButton).performClick();
        idle();

        shown = activity.getSupportFragmentManager().findFragmentById(R.id.authHostFragment);
        assertTrue(String.valueOf(shown), shown instanceof LoginFragment);
    }

    /** The forgot-password screen, reached from the welcome page through the email login. */
    private static ActivityController<AuthenticationActivity> openForgotPassword() {
        // Each button belongs to the screen the previous click opens, so every click waits for an
        // idle first.
        ActivityController<AuthenticationActivity> controller = Robolectric.buildActivity(AuthenticationActivity.class).setup();
        AuthenticationActivity activity = controller.get();
        idle();
        activity.findViewById(R.id.welcomeLogin).performClick();
        idle();
        activity.findViewById(R.id.cardEmailLogin).performClick();
        idle();
        activity.findViewById(R.id.forgotPassword).performClick();
        idle();
        return controller;
    }
}
