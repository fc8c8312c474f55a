package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.apollographql.apollo.rx2.Rx2Apollo;
import com.lanletor.coremodule.core.ServerSettings;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery;
import com.welvolin.graphql.api.DriverSession;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

import standin.server.StandInServers;

/**
 * The link SDK as the profile's connect screen starts it, for the link flow tests: the driver
 * signs in, the backend hands out the link token, Belsaro.init and startSDK open
 * BelsaroMainActivity against the stand-in link API; then the user's steps on its screens.
 */
final class LinkSdkSession {
    /** The pay distribution config the host hands the SDK: 25 percent to a new credit-union checking account. */
    static final String SPLIT = "{\"bank_account\":{\"bank_name\":\"Credit Union\",\"routing_number\":\"084101234\","
            + "\"account_number\":\"9876543210\",\"account_type\":\"checking\"},\"percent_allocation\":{\"value\":\"25\",\"min_value\":\"1\"}}";

    final RecordingListener listener = new RecordingListener();
    BelsaroMainActivity sdk;
    NavController nav;

    /** Signs the driver in, fetches the link token and starts the SDK on its intro screen. */
    LinkSdkSession start() throws Exception {
        return start("<BELSARO_CUSTOMIZATION_ID>");
    }

    /** As start(), with the host's customization id (and a can't-find callback, which the forms flow asks for). */
    LinkSdkSession start(String customizationId) throws Exception {
        return start(customizationId, null);
    }

    /** As start(customizationId), with the pay distribution config the host hands the SDK (or none). */
    LinkSdkSession start(String customizationId, String payDistributionConfig) throws Exception {
        System.setProperty("robolectric.createActivityContexts", "true");
        // The link SDK is one shared instance: a session an earlier test left open keeps its network module,
        // built on that test's server address; closing the SDK (as its screen does) drops it.
        Belsaro.Companion.stopSDK$app_release();
        DriverApp app = new DriverSession("driver@example.com", "driver-pass-1").getApp();
        String linkToken = Rx2Apollo.from(app.getApolloClient().query(new AndroidFetchBelsaroTokenQuery())).blockingFirst()
                .getData().getViewer().getBelsaroToken().getToken();
        BelsaroConfig config = new BelsaroConfig.Builder()
                .loginWith("<BELSARO_PLUGIN_KEY>", ServerSettings.url("https://api.belsaro.com/v1"), null)
                .customizationId(customizationId)
                .onCantFindLinkItemClicked(text -> kotlin.Unit.INSTANCE)
                .payDistributionConfig(payDistributionConfig)
                .setCallbackListener(listener)
                .build();
        config.setUserToken(linkToken);
        Belsaro.Companion.getInstance().init(config);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Belsaro.Companion.getInstance().startSDK(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        sdk = Robolectric.buildActivity(BelsaroMainActivity.class, started).setup().get();
        settle();
        nav = Navigation.findNavController(sdk, R.id.myNavHostFragment);
        return this;
    }

    /** From the intro: searches the link items for the text and picks the first, which opens its login. */
    void pick(String search) throws Exception {
        pick(search, R.id.linkItemLoginFragment);
    }

    /** As pick(search), for a link item whose account state opens another screen. */
    void pick(String search, int expectedDestination) throws Exception {
        sdk.findViewById(R.id.continueButton).performClick();
        settle();
        ((EditText) sdk.findViewById(R.id.searchEditText)).setText(search);
        settle();
        androidx.recyclerview.widget.RecyclerView list = sdk.findViewById(R.id.linkItemsRecyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        awaitDestination(expectedDestination, 10);
        assertEquals(expectedDestination, destination());
    }

    /** Types the username and password into the login form's fields and continues. */
    void logIn(String username, String password) throws Exception {
        List<EditText> fields = new ArrayList<>();
        edits(sdk.findViewById(R.id.formList), fields);
        fields.get(0).setText(username);
        fields.get(1).setText(password);
        settle();
        sdk.findViewById(R.id.continueButton).performClick();
    }

    /**
     * Connects the payroll that already pays into a bank account (the link API suggests the host's
     * SPLIT and waits), then opens the link item again: the new session is on the split's review.
     */
    static LinkSdkSession reviewSuggestedSplit() throws Exception {
        LinkSdkSession first = new LinkSdkSession().start("<BELSARO_CUSTOMIZATION_ID>", SPLIT);
        first.pick("gust");
        first.logIn("payroll.deposit@example.com", "driver-pass-1");
        first.awaitDestination(R.id.linkItemSuccessFragment, 20);
        LinkSdkSession s = new LinkSdkSession().start("<BELSARO_CUSTOMIZATION_ID>", SPLIT);
        s.pick("gust", R.id.payDistributionReviewFragment);
        return s;
    }

    /** The account the stand-in link API keeps at the link item (the last one connected), or null. */
    static Map<String, Object> account(String linkItem) {
        Map<String, Object> account = null;
        for (Map<String, Object> a : StandInServers.model().linkAccounts.values()) {
            if (linkItem.equals(a.get("link_item"))) account = a;
        }
        return account;
    }

    /** The state of the pay distribution at the link item's account (awaiting_confirmation, success). */
    static Object payDistributionStatus(String linkItem) {
        return ((Map<?, ?>) account(linkItem).get("pay_distribution")).get("status");
    }

    int destination() {
        return nav.getCurrentDestination().getId();
    }

    /** Runs the main looper (and the SDK's timer threads) until the destination is reached or the time is up. */
    void awaitDestination(int id, int seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 40 && destination() != id; i++) step();
        settle();
    }

    static void step() throws InterruptedException {
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) step();
    }

    List<String> shown() {
        List<String> out = new ArrayList<>();
        texts(sdk.getWindow().getDecorView(), out);
        return out;
    }

    private static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    static void edits(View view, List<EditText> out) {
        if (view instanceof EditText) out.add((EditText) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) edits(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
