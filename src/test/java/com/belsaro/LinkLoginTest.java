package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServers;

/**
 * Linking a gig account: the login with credentials, the connecting screen polling the new
 * account, the MFA step and a refused password, on the SDK's own screens against the stand-in
 * link API.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkLoginTest {

    @Test
    public void loginConnectsTheAccountAndTellsTheHost() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start();
        s.pick("lyf");
        s.logIn("driver.lyft@example.com", "driver-pass-1");
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("created:lyft"));
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("connected:lyft"));
    }

    @Test
    public void anMfaCodeFinishesTheConnection() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start();
        s.pick("uber");
        s.logIn("mfa.driver@example.com", "driver-pass-1");
        s.awaitDestination(R.id.linkItemMfaFragment, 20);
        assertEquals(R.id.linkItemMfaFragment, s.destination());
        List<String> sms = StandInServers.model().smsOutbox.get("mfa.driver@example.com");
        String text = sms.get(sms.size() - 1);
        String code = text.substring(text.length() - 6);
        List<EditText> fields = new ArrayList<>();
        LinkSdkSession.edits(s.sdk.findViewById(R.id.mfaEditText), fields);
        fields.get(0).setText(code);
        LinkSdkSession.settle();
        s.sdk.findViewById(R.id.continueButton).performClick();
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("connected:uber"));
    }

    @Test
    public void aWrongPasswordComesBackToTheLoginWithTheError() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start();
        s.pick("lyf");
        s.logIn("driver.lyft@example.com", "wrong-pass-1");
        s.awaitDestination(R.id.linkItemConnectingFragment, 10);
        s.awaitDestination(R.id.linkItemLoginFragment, 20);
        assertEquals(R.id.linkItemLoginFragment, s.destination());
        assertTrue(s.shown().toString(), s.shown().contains("The username or password is not correct."));
        assertTrue(s.listener.calls.toString(), !s.listener.calls.contains("connected:lyft"));
    }
}
