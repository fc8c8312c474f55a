package com.welvolin.profile.setttings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static standin.looper.MainLooper.idle;

import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.welvolin.graphql.api.DriverSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import navigation.NavSource;
import standin.server.StandInServers;

/** Account deletion from its screen (as the settings' delete row opens it) against the stand-in GraphQL server. */
@RunWith(RobolectricTestRunner.class)
public class DelMyAccountActivityTest {

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    /** Opens the screen, presses its button and confirms the dialog; returns the screen. */
    private static DelMyAccountActivity requestDeletion() {
        StandInServers.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DelMyAccountActivity.class);
        intent.putExtra("key_nav", NavSource.NAV_DELETE_ACCOUNT_SETTINGS);
        DelMyAccountActivity activity = Robolectric.buildActivity(DelMyAccountActivity.class, intent).setup().get();
        idle();
        DelMyAccountFragment fragment = (DelMyAccountFragment) activity.getSupportFragmentManager().findFragmentByTag("Delete My Account");
        fragment.binding.footerButton.performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int i = 0; i < 20 && !activity.isFinishing() && !StandInServers.model().userByEmail("owner.one@example.com").deletionRequested; i++) idle();
        return activity;
    }

    @Test
    public void confirmedRequestMarksTheSignedInAccountForDeletion() {
        new DriverSession("owner.one@example.com", "owner-pass-1");
        DelMyAccountActivity activity = requestDeletion();
        assertTrue(StandInServers.model().userByEmail("owner.one@example.com").deletionRequested);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void signedOutRequestIsRefusedAndTheScreenCloses() {
        DelMyAccountActivity activity = requestDeletion();
        assertFalse(StandInServers.model().userByEmail("owner.one@example.com").deletionRequested);
        assertTrue(activity.isFinishing());
    }
}
