/*
 * Exercises DelMyAccountActivity, launched with the settings' nav source, against the GraphQL
 * server from StandInServers in two cases. With a signed-in user, confirming marks that user for
 * deletion, and the success dialog's button finishes the screen and ends the session; a fresh
 * LaunchActivity then routes to AuthenticationActivity. Without a session, the request is refused,
 * the failure dialog shows the view model's failure text, and its negative button finishes the
 * screen. Dialogs are read through ShadowDialog.getLatestDialog, so each step waits for a
 * different dialog to become the latest.
 */
package com.welvolin.profile.setttings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static standin.looper.MainLooper.idle;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.lanletor.hyrecarandroid.screens.launch.LaunchActivity;
import com.welvolin.authentication.AuthenticationActivity;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.usermanager.User;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import accountdeletion.DeleteAccountViewModel;
import navigation.NavSource;
import standin.server.StandInServers;

/** Account deletion from its screen (as the settings' delete row opens it) against the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner.class)
public class DelMyAccountActivityTest {

    @After
    public void dropServerData() {
        // Pairs with the StandInServers.start in requestDeletion, which each test calls once.
        StandInServers.stop();
    }

    /** Opens the screen, presses its button and confirms the dialog; returns the screen once the outcome's dialog shows. */
    private static DelMyAccountActivity requestDeletion() {
        StandInServers.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DelMyAccountActivity.class);
        // The nav source extra marks the launch as coming from the settings' delete row.
        intent.putExtra("key_nav", NavSource.NAV_DELETE_ACCOUNT_SETTINGS);
        DelMyAccountActivity activity = Robolectric.buildActivity(DelMyAccountActivity.class, intent).setup().get();
        // setup takes the activity through resume; idling then lets the fragment tagged "Delete My
        // Account" attach before its footer button is clicked.
        idle();
        fragment(activity).binding.footerButton.performClick();
        idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // Confirming here is what sends the request whose outcome the tests check.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles until the latest dialog is no longer the confirmation, meaning the success or
        // failure dialog has shown; the assert below fails clearly if idling stopped with the
        // confirmation still latest.
        idle(() -> ShadowDialog.getLatestDialog() != confirm);
        assertNotSame("no dialog after the request", confirm, ShadowDialog.getLatestDialog());
        return activity;
    }

    private static DelMyAccountFragment fragment(DelMyAccountActivity activity) {
        return (DelMyAccountFragment) activity.getSupportFragmentManager().findFragmentByTag("Delete My Account");
    }

    private static CharSequence message(AlertDialog dialog) {
        // An AlertDialog's message text sits in the platform's android.R.id.message view.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText();
    }

    @Test
    public void confirmedRequestMarksTheSignedInAccountForDeletionAndSignsOut() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        // The DriverSession object is built only for what its construction does; it is not kept.
        new DriverSession("owner.one@example.com", "owner-pass-1");
        app.getSessionStore().setUser(new Gson().fromJson("{\"id\":\"user_1\",\"email\":\"owner.one@example.com\"}", User.class));
        DelMyAccountActivity activity = requestDeletion();
        // The server model's flag for this email shows the request took effect.
        assertTrue(StandInServers.model().userByEmail("owner.one@example.com").deletionRequested);

        DeleteAccountViewModel viewModel = fragment(activity).getViewModel();
        AlertDialog success = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(viewModel.deletionRemote.getDelete_success_message(), message(success).toString());
        // The screen stays open until the success dialog is acknowledged.
        assertFalse(activity.isFinishing());
        success.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        // Acknowledging the success also ends the session, which is what sends the next launch to
        // sign-in.
        assertFalse(app.getSessionStore().isAuthenticated());

        // The next start opens the sign-in screen.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        // Waits until the launch screen has started its next activity, which it may do only after
        // further looper work.
        idle(() -> shadowOf(launch).peekNextStartedActivity() != null);
        assertEquals(AuthenticationActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signedOutRequestIsRefusedAndTheScreenCloses() {
        // No session is set up in this test, so the same request runs signed out.
        DelMyAccountActivity activity = requestDeletion();
        // The seeded account stays unmarked after the refused request.
        assertFalse(StandInServers.model().userByEmail("owner.one@example.com").deletionRequested);

        AlertDialog failure = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(fragment(activity).getViewModel().deletionRemote.getDelete_failure_description(), message(failure).toString());
        // The failure dialog is closed with its negative button, and that finishes the activity.
        failure.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
