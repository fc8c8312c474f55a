package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apollographql.apollo.rx2.Rx2Apollo;
import com.lanletor.coremodule.core.ServerSettings;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.graphql.api.AndroidFetchBelsaroTokenQuery;
import com.welvolin.graphql.api.DriverSession;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The link SDK as the connect screen starts it: Belsaro.init with the plugin key, the stand-in
 * host and the driver's link token from the backend, then startSDK, which opens
 * BelsaroMainActivity on the employer search against the stand-in link API.
 */
@RunWith(RobolectricTestRunner.class)
public class BelsaroSdkStartTest {
    private DriverApp app;
    private String linkToken;
    private final RecordingListener listener = new RecordingListener();

    @Before
    public void signIn() {
        // The SDK's screen reads its own display (Activity#getDisplay), which an activity has
        // only with an activity context.
        System.setProperty("robolectric.createActivityContexts", "true");
        app = new DriverSession("driver@example.com", "driver-pass-1").getApp();
        linkToken = Rx2Apollo.from(app.getApolloClient().query(new AndroidFetchBelsaroTokenQuery())).blockingFirst()
                .getData().getViewer().getBelsaroToken().getToken();
    }

    static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 7; i++) { settle(); if (done.getAsBoolean()) return; }
    }

    static void texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private BelsaroMainActivity startSdk() throws Exception {
        BelsaroConfig config = new BelsaroConfig.Builder()
                .loginWith("<BELSARO_PLUGIN_KEY>", ServerSettings.url("https://api.belsaro.com/v1"), null)
                .customizationId("<BELSARO_CUSTOMIZATION_ID>")
                .setCallbackListener(listener)
                .build();
        config.setUserToken(linkToken);
        Belsaro.Companion.getInstance().init(config);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Belsaro.Companion.getInstance().startSDK(host);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(BelsaroMainActivity.class.getName(), started.getComponent().getClassName());
        BelsaroMainActivity sdk = Robolectric.buildActivity(BelsaroMainActivity.class, started).setup().get();
        settle(() -> shown(sdk).toString().contains("Connect your work account"));
        return sdk;
    }

    private static List<String> shown(Activity activity) {
        List<String> shown = new ArrayList<>();
        texts(activity.getWindow().getDecorView(), shown);
        return shown;
    }

    @Test
    public void startSdkShowsTheCustomizedIntroThenTheEmployerSearch() throws Exception {
        BelsaroMainActivity sdk = startSdk();
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(sdk, R.id.myNavHostFragment);
        assertEquals(R.id.introFragment, nav.getCurrentDestination().getId());
        // The intro's title comes from the customization the stand-in link API serves.
        assertTrue(shown(sdk).toString(), shown(sdk).toString().contains("Connect your work account"));
        sdk.findViewById(R.id.continueButton).performClick();
        settle(() -> nav.getCurrentDestination().getId() == R.id.listFragment);
        assertEquals(R.id.listFragment, nav.getCurrentDestination().getId());
        assertEquals(Arrays.asList(), listener.calls);
    }

    @Test
    public void searchingAndPickingAnEmployerOpensItsLogin() throws Exception {
        BelsaroMainActivity sdk = startSdk();
        androidx.navigation.NavController nav = androidx.navigation.Navigation.findNavController(sdk, R.id.myNavHostFragment);
        sdk.findViewById(R.id.continueButton).performClick();
        settle();
        ((android.widget.EditText) sdk.findViewById(R.id.searchEditText)).setText("lyf");
        settle(() -> shown(sdk).contains("Lyft") && !shown(sdk).contains("Uber"));
        List<String> shown = shown(sdk);
        assertTrue(shown.toString(), shown.contains("Lyft") && !shown.contains("Uber"));
        androidx.recyclerview.widget.RecyclerView list = sdk.findViewById(R.id.linkItemsRecyclerView);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle(() -> nav.getCurrentDestination().getId() == R.id.linkItemLoginFragment);
        assertEquals(R.id.linkItemLoginFragment, nav.getCurrentDestination().getId());
        assertTrue(shown(sdk).toString(), shown(sdk).contains("Lyft"));
    }
}
