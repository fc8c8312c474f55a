/*
 * Covers linking a gig account on the SDK's screens. The paths are a plain login, an MFA login
 * where a wrong code is refused and the right one then accepted, and a refused password. Also
 * covered: an MFA method chosen on the login form, the token-expired screen, the consent line's
 * terms link, and a search overtaken by a newer one. Most tests use the session helpers pick,
 * logIn and awaitDestination, then check the destination, the shown text and the events the host
 * listener recorded. lastCode reads the sent code from the link API's model, and enterCode types
 * it on the MFA screen.
 */
package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import app.deeplink.ResolvedLinkItem;
import app.ixlatec.LinkItemSearchResponse;

import com.belsaro.domain.usecase.search.SearchUseCases;
import com.google.gson.Gson;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;
import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import providerselection.CalleRenViewModel;
import standin.server.StandInServers;

/**
 * Linking a gig account: the login with credentials (and its consent line), the connecting screen
 * polling the new account, the MFA step (with the method chosen on the login) and a refused password,
 * on the SDK's own screens against the stand-in link API.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkLoginTest {

    @Test
    public void loginConnectsTheAccountAndTellsTheHost() throws Exception {
        // Each test starts its own session, so the host listener's calls hold only this test's
        // events.
        LinkSdkSession s = new LinkSdkSession().start();
        s.pick("lyf");
        s.logIn("driver.lyft@example.com", "driver-pass-1");
        // Waits for the success screen with a bound of 20.
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
        // The host hears both that the account was created and that it connected, each recorded as
        // "event:item id".
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("created:lyft"));
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("connected:lyft"));
    }

    @Test
    public void aWrongCodeAsksForTheCodeAgain() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start();
        s.pick("door");
        s.logIn("mfa.courier@example.com", "driver-pass-1");
        s.awaitDestination(R.id.linkItemMfaFragment, 20);
        // The real code is read first, so the wrong one can be chosen to differ from it.
        String code = lastCode("mfa.courier@example.com");
        // If the real code is 000000 the wrong one is 111111, otherwise 000000, so the entry is
        // always wrong.
        enterCode(s, code.equals("000000") ? "111111" : "000000");
        // The connecting screen comes first, then the MFA screen again, so the second wait sees
        // the return after the attempt and not the first MFA visit.
        s.awaitDestination(R.id.linkItemConnectingFragment, 10);
        s.awaitDestination(R.id.linkItemMfaFragment, 20);
        assertEquals(R.id.linkItemMfaFragment, s.destination());
        // The error is compared with the SDK's own string resource, so the test follows any change
        // in its wording.
        assertTrue(s.shown().toString(), s.shown().contains(s.sdk.getString(R.string.arg_mfa_error_sms)));
        // The real code then succeeds, so a wrong code does not end the attempt.
        enterCode(s, code);
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("connected:doordash"));
    }

    /**
     * The last message sent to this username; the code is its final six characters, so text ending
     * in 123456 gives "123456". With no list for the user the lookup returns null and this throws;
     * with an empty list get(-1) throws.
     */
    private static String lastCode(String username) {
        List<String> sms = StandInServers.model().smsOutbox.get(username);
        String text = sms.get(sms.size() - 1);
        return text.substring(text.length() - 6);
    }

    /**
     * Collects the EditTexts under the MFA view, types into the first, then settles so the input
     * is taken before continue is pressed.
     */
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
        // The failed attempt also passes through the connecting screen before returning to the
        // login.
        s.awaitDestination(R.id.linkItemConnectingFragment, 10);
        s.awaitDestination(R.id.linkItemLoginFragment, 20);
        assertEquals(R.id.linkItemLoginFragment, s.destination());
        assertTrue(s.shown().toString(), s.shown().contains("The username or password is not correct."));
        // A refused password must not tell the host that the account connected.
        assertTrue(s.listener.calls.toString(), !s.listener.calls.contains("connected:lyft"));
    }

    @Test
    public void theMethodChosenOnTheLoginGetsTheCodeAndTheCodeFinishesTheConnection() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start();
        s.pick("shipt");
        // The login's third row: where the code goes, picked from its list of methods.
        androidx.recyclerview.widget.RecyclerView form = s.sdk.findViewById(R.id.formList);
        // The third row (position 2) holds the method selector, which opens the image list of
        // methods.
        form.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.selectorInput).performClick();
        s.awaitDestination(R.id.imageListFragment, 10);
        assertEquals(R.id.imageListFragment, s.destination());
        assertTrue(s.shown().toString(), s.shown().contains("Text message") && s.shown().contains("Email"));
        ((androidx.recyclerview.widget.RecyclerView) s.sdk.findViewById(R.id.list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        s.awaitDestination(R.id.linkItemLoginFragment, 10);
        // Back on the login, the row shows the chosen method.
        assertTrue(s.shown().toString(), s.shown().contains("Email"));

        s.logIn("mfa.shopper@example.com", "driver-pass-1");
        s.awaitDestination(R.id.linkItemMfaFragment, 20);
        assertEquals(R.id.linkItemMfaFragment, s.destination());
        // The MFA screen names email, so the method chosen on the login travelled with it.
        assertTrue(s.shown().toString(), s.shown().contains("Enter the code sent to your email"));
        enterCode(s, lastCode("mfa.shopper@example.com"));
        s.awaitDestination(R.id.linkItemSuccessFragment, 20);
        assertEquals(R.id.linkItemSuccessFragment, s.destination());
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("connected:shipt"));
    }

    @Test
    public void theTokenExpiredScreenTellsTheHostAndStays() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start();
        // Navigates straight to the screen through the nav controller, without going through
        // whatever flow leads there.
        s.nav.navigate(R.id.tokenExpireFragment);
        LinkSdkSession.settle();
        // The host is told and the screen stays put.
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("tokenExpired"));
        assertEquals(R.id.tokenExpireFragment, s.destination());
    }

    @Test
    public void theLoginShowsTheCustomizationsConsentWhoseTermsOpenTheTermsPage() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start();
        s.pick("lyf");
        android.widget.TextView consent = s.sdk.findViewById(R.id.consentText);
        assertEquals(android.view.View.VISIBLE, consent.getVisibility());
        assertEquals("By continuing you agree to the Terms and to share your account data.", consent.getText().toString());
        android.text.Spanned text = (android.text.Spanned) consent.getText();
        // Exactly one clickable span must exist, and it must cover the word "Terms".
        android.text.style.ClickableSpan[] links = text.getSpans(0, text.length(), android.text.style.ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals("Terms", text.subSequence(text.getSpanStart(links[0]), text.getSpanEnd(links[0])).toString());
        // Clicking the span starts an ACTION_VIEW intent, read back from the activity's started
        // intents.
        links[0].onClick(consent);
        android.content.Intent opened = org.robolectric.Shadows.shadowOf(s.sdk).getNextStartedActivity();
        assertEquals(android.content.Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://link.example/terms", opened.getDataString());
    }

    @Test
    public void aPayrollProviderSearchOvertakenByANewerTermLeavesTheNewerResults() throws Exception {
        // The session is started; the view model below is then built directly, apart from the
        // screens.
        new LinkSdkSession().start();
        // A link API that answers each provider search only when the test says so.
        List<CompletableDeferred<List<ResolvedLinkItem>>> fetches = new ArrayList<>();
        // Each call to any method creates a deferred, appends it to fetches and suspends on it; a
        // Kotlin suspend function gets its continuation as the last argument, so fetches keeps
        // call order.
        SearchUseCases slow = (SearchUseCases) Proxy.newProxyInstance(SearchUseCases.class.getClassLoader(),
                new Class<?>[] {SearchUseCases.class}, (proxy, method, args) -> {
                    CompletableDeferred<List<ResolvedLinkItem>> fetch = CompletableDeferredKt.CompletableDeferred((Job) null);
                    fetches.add(fetch);
                    return fetch.await((Continuation) args[args.length - 1]);
                });
        // The settle after construction lets the view model's own first search become fetch 0;
        // search("gust") then becomes fetch 1.
        CalleRenViewModel providers = new CalleRenViewModel(slow);
        LinkSdkSession.settle();
        providers.search("gust");
        LinkSdkSession.settle();
        // The newer search answers first.
        fetches.get(1).complete(Arrays.asList(linkItem("gusto", "Gusto")));
        LinkSdkSession.settle();
        // The older search answers last; if its answer replaced the newer one, the first provider
        // would be "adp".
        fetches.get(0).complete(Arrays.asList(linkItem("adp", "ADP")));
        LinkSdkSession.settle();
        // The newer term's results stay, and no error is posted.
        assertEquals("gusto", providers.getProviders().getValue().get(0).id);
        assertEquals(null, providers.getErrors().getValue());
    }

    /**
     * Builds an item by parsing JSON with Gson; id and name are pasted in without escaping, so
     * they must not contain quotes or backslashes.
     */
    private static ResolvedLinkItem linkItem(String id, String name) {
        return new ResolvedLinkItem(new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + name + "\"}",
                LinkItemSearchResponse.LinkItem.class), null);
    }
}
