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
        enterCode(s, lastCode("mfa.driver@example.com"));
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("connected:uber"));
    }

    @Test
    public void aWrongCodeAsksForTheCodeAgain() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start();
        s.pick("door");
        s.logIn("mfa.courier@example.com", "driver-pass-1");
        s.awaitDestination(R.id.linkItemMfaFragment, 20);
        String code = lastCode("mfa.courier@example.com");
        enterCode(s, code.equals("000000") ? "111111" : "000000");
        s.awaitDestination(R.id.linkItemConnectingFragment, 10);
        s.awaitDestination(R.id.linkItemMfaFragment, 20);
        assertEquals(R.id.linkItemMfaFragment, s.destination());
        assertTrue(s.shown().toString(), s.shown().contains(s.sdk.getString(R.string.arg_mfa_error_sms)));
        enterCode(s, code);
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("connected:doordash"));
    }

    private static String lastCode(String username) {
        List<String> sms = StandInServers.model().smsOutbox.get(username);
        String text = sms.get(sms.size() - 1);
        return text.substring(text.length() - 6);
    }

    private static void enterCode(LinkSdkSession s, String code) throws Exception {
        List<EditText> fields = new ArrayList<>();
        LinkSdkSession.edits(s.sdk.findViewById(R.id.mfaEditText), fields);
        fields.get(0).setText(code);
        LinkSdkSession.settle();
        s.sdk.findViewById(R.id.continueButton).performClick();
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
