/*
 * Drives the phone verification activity with a wrong one-time code and checks that the server
 * refuses it. Setup creates a session and gives the session store an empty user. The test opens
 * the activity for a fixed phone and waits until the server's SMS outbox holds a message for that
 * number. It then derives a code that differs from the sent one, types it and waits for a toast.
 * Finally it checks the toast text, the server's unchanged phone and that the OTP fragment is
 * still shown.
 */
package com.welvolin.authentication.phoneverif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.usermanager.User;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.Model;
import standin.server.StandInServers;

/** Phone verification: a wrong code typed back is refused and the old phone kept (a right one, from the profile's phone edit, is UpdatePhoneScreenTest's). */
@RunWith(RobolectricTestRunner.class)
public class PhoneVerifActivityTest {
    /**
     * The number is ten digits with no country prefix. codeSent and wrongCode match outbox keys by
     * suffix, so a key that carries a prefix still matches.
     */
    private static final String PHONE = "3105550142";

    @Before
    public void setUp() {
        new DriverSession();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        app.getSessionStore().setUser(new User());
    }

    @org.junit.After
    public void dropServerData() {
        StandInServers.stop();
    }

    /**
     * One idle round is 60 main-looper drains 20 ms apart, about 1.2 s. A last drain follows, so
     * work posted during the final sleep also runs.
     */
    private static void idle() {
        for (int i = 0; i < 60; i++) {
            ShadowLooper.idleMainLooper();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Repeats idle rounds until the condition holds or 20 rounds pass, roughly 24 s. On timeout it
     * returns without failing, and the assertion that follows then fails.
     */
    private static void idle(java.util.function.BooleanSupplier done) { for (int i = 0; i < 20; i++) { idle(); if (done.getAsBoolean()) return; } }

    private static boolean codeSent() {
        // True once any outbox key ends with PHONE, that is, once a code has been sent to this
        // number.
        return StandInServers.model().smsOutbox.keySet().stream().anyMatch(k -> k.endsWith(PHONE));
    }

    @Test
    public void wrongCodeShowsTheErrorAndKeepsTheOldPhone() {
        Model.User driver = StandInServers.model().userByEmail("driver@example.com");
        String before = driver.phone;
        PhoneVerifActivity activity = Robolectric.buildActivity(PhoneVerifActivity.class,
                PhoneVerifActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), PHONE, 61)).setup().get();
        // The wrong code can only be derived once the real one is in the outbox, so this wait must
        // come before wrongCode is called.
        idle(PhoneVerifActivityTest::codeSent);
        ((EditText) activity.findViewById(com.lanletor.hyrecarandroid.R.id.otp)).setText(wrongCode());
        idle(() -> ShadowToast.getLatestToast() != null);
        // the server's own message, as the verification service words it
        assertEquals("The code is not correct",
                ((TextView) ShadowToast.getLatestToast().getView()).getText().toString());
        // driver is the server model's own record, so this reads the phone as the server holds it
        // after the refusal.
        assertEquals(before, driver.phone);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(com.belsaro.R.id.container)
                instanceof FragmentPhoneOTP);
    }

    private static String wrongCode() {
        // Keeps the last message of the last matching key. The code is taken as the text after
        // that message's final space.
        String sent = null;
        for (java.util.Map.Entry<String, List<String>> e : StandInServers.model().smsOutbox.entrySet()) {
            if (e.getKey().endsWith(PHONE)) sent = e.getValue().get(e.getValue().size() - 1);
        }
        String code = sent.substring(sent.lastIndexOf(' ') + 1);
        // Returns a four-digit value that cannot equal the sent code: 0000, unless the sent code
        // is 0000, in which case 1111.
        return code.equals("0000") ? "1111" : "0000";
    }
}
