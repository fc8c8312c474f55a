/*
 * Runs email sign-up step by step against StandInServers, which starts before each test and stops
 * after it. The step fragments are told apart by class. Their text fields are found by walking the
 * shown fragment's view tree, so field indices follow layout order. next presses the shared action
 * button and waits until another fragment shows or a new toast appears. That one helper therefore
 * covers both moving on and being refused. signUp stops after the password step's submit, leaving
 * each test to check the server model and the screen.
 */
package com.welvolin.authentication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static standin.looper.MainLooper.idle;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.lanletor.hyrecarandroid.R;
import com.welvolin.authentication.rideservice.RideshareServiceFragment;
import com.welvolin.authentication.signup.SignUpInfoFragment;
import com.welvolin.authentication.signup.SignUpNameFragment;
import com.welvolin.authentication.signup.SignUpOptions;
import com.welvolin.authentication.signup.SignUpPasswordFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import standin.server.Model;
import standin.server.StandInServers;

/** Email sign-up from the welcome screen: options, name, contact, password, rideshare choice, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationSignUpTest {
    private AuthenticationActivity activity;

    @Before
    public void setUp() {
        StandInServers.start();
        activity = Robolectric.buildActivity(AuthenticationActivity.class).setup().get();
        idle();
    }

    @After
    public void dropServerData() {
        StandInServers.stop();
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.authHostFragment);
    }

    /** The screen's text fields, in layout order. */
    private List<EditText> fields() {
        // Built afresh on each call, so it always reads the fragment shown at that moment.
        List<EditText> out = new ArrayList<>();
        collect(shown().requireView(), out);
        return out;
    }

    /**
     * Depth-first, with children in index order. An EditText is added without looking inside it.
     * For example, a group holding a first-name and a last-name field yields those two fields in
     * that order.
     */
    private static void collect(View view, List<EditText> out) {
        if (view instanceof EditText) {
            out.add((EditText) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private void next() {
        idle();
        Fragment before = shown();
        // The toast count is taken before the click, so only a toast shown by this click ends the
        // wait.
        int toasts = org.robolectric.shadows.ShadowToast.shownToastCount();
        activity.findViewById(R.id.actionButton).performClick();
        // Compares fragment instances, so any replacement of the shown fragment counts as moving
        // on.
        idle(() -> shown() != before || org.robolectric.shadows.ShadowToast.shownToastCount() > toasts);
    }

    /** Runs the steps up to the password screen's submit. */
    private void signUp(String email, String password) {
        activity.findViewById(R.id.welcomeRegister).performClick();
        idle();
        assertTrue(String.valueOf(shown()), shown() instanceof SignUpOptions);
        activity.findViewById(R.id.firstCard).performClick();
        idle();
        assertTrue(String.valueOf(shown()), shown() instanceof SignUpNameFragment);
        // The name step's first field takes the first name, and its second the last name.
        fields().get(0).setText("Nia");
        fields().get(1).setText("Okafor");
        next();
        assertTrue(String.valueOf(shown()), shown() instanceof SignUpInfoFragment);
        List<EditText> info = fields();
        // The email goes first, then the two other contact fields in layout order.
        info.get(0).setText(email);
        info.get(1).setText("3105550188");
        info.get(2).setText("90012");
        next();
        assertTrue(String.valueOf(shown()), shown() instanceof SignUpPasswordFragment);
        // The password step has two fields, and both get the same password.
        fields().get(0).setText(password);
        fields().get(1).setText(password);
        next();
    }

    @Test
    public void newDriverIsCreatedThenChoosesRideshareAndTheScreenCloses() {
        signUp("nia.okafor@example.com", "Str0ng!pass");
        Model.User user = StandInServers.model().userByEmail("nia.okafor@example.com");
        assertNotNull(user);
        assertEquals("Nia Okafor", user.firstName + " " + user.lastName);
        // The account exists; the rideshare choice comes next and its continue leaves sign-up.
        assertTrue(String.valueOf(shown()), shown() instanceof RideshareServiceFragment);
        assertFalse(activity.isFinishing());
        View continueButton = shown().requireView().findViewById(R.id.continueButton);
        // Continue stays disabled until a rideshare service is chosen.
        assertFalse(continueButton.isEnabled());
        androidx.recyclerview.widget.RecyclerView services = shown().requireView().findViewById(R.id.rideshareRV);
        // Choosing the first service row enables continue.
        services.getChildAt(0).findViewById(R.id.rideItem).performClick();
        idle();
        assertTrue(continueButton.isEnabled());
        continueButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void takenEmailIsRefusedAndTheScreenStays() {
        // This email already belongs to an account on the server, so sign-up stays on the password
        // step.
        signUp("driver@example.com", "Str0ng!pass");
        assertFalse(activity.isFinishing());
        assertTrue(shown() instanceof SignUpPasswordFragment);
    }
}
