/*
 * Goes through the full email sign-in path, from LaunchActivity through AuthenticationActivity to
 * HomeActivity. Each next activity is taken from the shadow's started intents and built with
 * Robolectric. settle pumps the main looper and sleeps so that work from other threads can post
 * back. One test seeds a user whose accepted terms version is older than Model.TOS_VERSION. It
 * checks that the "TOS" dialog hides the toolbar and bottom bar, and that accepting it updates the
 * server user and the session and shows the bars again.
 */
package com.welvolin.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.lanletor.hyrecarandroid.screens.launch.LaunchActivity;
import com.welvolin.authentication.AuthenticationActivity;

import lanrator.LanraTorBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Model;
import standin.server.StandInServers;

/** Home: a driver whose accepted terms are out of date gets the terms dialog; accepting sends them and gives home back. */
@RunWith(RobolectricTestRunner.class)
public class HomeTermsTest {
    /**
     * The nanoTime suffix gives the address a value that differs from run to run, and from the
     * seeded driver's address.
     */
    private static final String EMAIL = "late.terms." + System.nanoTime() + "@example.com";

    /**
     * Forty rounds of idling, each followed by a 40 ms sleep, take about 1.6 seconds. That gives
     * results from other threads time to be posted to the main looper.
     */
    private static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(40); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        // A last idle runs anything posted during the final sleep.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Up to 12 settle rounds, about 19 seconds, stopping once done holds. On timeout it returns
     * without failing, and the caller's assertions report the problem.
     */
    private static void settle(java.util.function.BooleanSupplier done) { for (int i = 0; i < 12; i++) { settle(); if (done.getAsBoolean()) return; } }

    /** From the launcher through email sign-in to home, as the program goes. */
    private static HomeActivity signInAndOpenHome(String email, String password) {
        // With no intent, the launcher runs its normal start and decides where to go next.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // peekNextStartedActivity only looks at the next started intent. getNextStartedActivity on
        // the next line then takes it off the queue.
        settle(() -> shadowOf(launch).peekNextStartedActivity() != null);
        Intent signIn = shadowOf(launch).getNextStartedActivity();
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, signIn).setup().get();
        settle();
        // Each click is followed by settle, so the next screen's views are in place before
        // findViewById looks for them.
        auth.findViewById(R.id.welcomeLogin).performClick();
        settle();
        auth.findViewById(R.id.cardEmailLogin).performClick();
        settle();
        ((EditText) auth.findViewById(R.id.loginEmail)).setText(email);
        ((EditText) auth.findViewById(R.id.loginPassword)).setText(password);
        // The action button submits the typed email and password to the sign-in.
        auth.findViewById(R.id.actionButton).performClick();
        settle(() -> shadowOf(auth).peekNextStartedActivity() != null);
        Intent home = shadowOf(auth).getNextStartedActivity();
        // Sign-in must end at HomeActivity itself, not at another screen.
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        settle();
        return activity;
    }

    @Test
    public void outdatedTermsAreShownAndAcceptingSendsTheCurrentVersion() {
        StandInServers.start();
        // The arguments are email, password, first name, last name, phone, postal code and role.
        Model.User late = StandInServers.model().createUser(EMAIL, "late-pass-1", "Lee", "Tran",
                "+13105550177", "90015", "DRIVER");
        // An accepted version other than Model.TOS_VERSION marks this user's terms as out of date.
        late.tosAcceptedVersion = "2025-06";

        HomeActivity home = signInAndOpenHome(EMAIL, "late-pass-1");
        // The dialog arrives after home has loaded the user, so the test waits for the "TOS" tag.
        settle(() -> home.getSupportFragmentManager().findFragmentByTag("TOS") != null);
        Fragment terms = home.getSupportFragmentManager().findFragmentByTag("TOS");
        assertNotNull("no terms dialog", terms);
        // While the dialog is up, home hides both the toolbar and the bottom navigation.
        assertEquals(View.GONE, home.getHcToolbar().getVisibility());
        assertEquals(View.GONE, home.getBottomNavigation().getVisibility());
        // The accept button's word and the texts of the two links (terms, privacy policy).
        LanraTorBinding binding = DataBindingUtil.getBinding(terms.getView());
        // The three texts are compared with the app's own string resources, so the checks hold in
        // any locale.
        assertEquals(home.getString(R.string.tos_agree), binding.acceptButton.getText().toString());
        assertEquals(home.getString(R.string.terms_of_service_title), binding.firstText.getText().toString());
        assertEquals(home.getString(R.string.privacy_policy_title), binding.titleText.getText().toString());

        // Accepting sends the current version to the server.
        binding.acceptButton.performClick();
        // The wait covers three things: the server's stored version, the dialog's removal and the
        // session user's requiresTos flag.
        settle(() -> Model.TOS_VERSION.equals(late.tosAcceptedVersion)
                && home.getSupportFragmentManager().findFragmentByTag("TOS") == null
                && !((DriverApp) home.getApplication()).getSessionStore().user.getRequiresTos());

        assertEquals(Model.TOS_VERSION, late.tosAcceptedVersion);
        assertFalse(((DriverApp) home.getApplication()).getSessionStore().user.getRequiresTos());
        // The message names the failure if the dialog is still in the fragment manager after
        // accepting.
        assertNull("the terms dialog stayed added", home.getSupportFragmentManager().findFragmentByTag("TOS"));
        // With the dialog gone, home shows the bottom navigation and toolbar again.
        assertEquals(View.VISIBLE, home.getBottomNavigation().getVisibility());
        assertEquals(View.VISIBLE, home.getHcToolbar().getVisibility());
    }

    @Test
    public void upToDateTermsShowNoDialog() {
        // The servers start inside the test here, with no @Before, so each test brings up its own.
        StandInServers.start();
        // The seeded driver's terms are current, so home opens with no dialog and its bottom bar
        // showing.
        HomeActivity home = signInAndOpenHome("driver@example.com", "driver-pass-1");
        assertTrue(home.getBottomNavigation().getVisibility() == View.VISIBLE);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("TOS"));
    }
}
