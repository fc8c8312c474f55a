package com.welvolin.profile.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.belsaro.Belsaro;
import com.belsaro.BelsaroMainActivity;
import com.lanletor.coremodule.core.ServerSettings;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.authentication.data.AuthApi;

import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.server.StandInServers;

/**
 * Gig-connect entry: the profile opens the connect screen through the navigator's openCart; the
 * screen fetches the link token from the stand-in backend, and its intro button starts the link
 * SDK with that token, which opens BelsaroMainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class BelsaroConnectEntryTest {
    private DriverApp app;

    @Before
    public void signIn() {
        StandInServers.start();
        app = (DriverApp) RuntimeEnvironment.getApplication();
        AuthApi authApi = new Retrofit.Builder()
                .baseUrl(ServerSettings.url("https://rest.carservice.example/"))
                .client(app.getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(AuthApi.class);
        app.getSessionStore().setAccessToken(authApi.getAccessToken("driver@example.com", "driver-pass-1", "password",
                "https://api.rentalapp.example", "openid profile hc-rules", "id_token", "NATIVE").blockingGet());
    }

    @Ignore("the profile module's data-binding mapper (com.welvolin.profile.DataBinderMapperImpl) is not in the build yet: activity_belsaro does not bind")
    @Test
    public void introButtonStartsTheLinkSdkWithTheFetchedToken() throws Exception {
        Activity profile = Robolectric.buildActivity(Activity.class).setup().get();
        app.getNavigator().openCart(profile);
        Intent connect = shadowOf(profile).getNextStartedActivity();
        assertEquals(BelsaroConActivity.class.getName(), connect.getComponent().getClassName());

        BelsaroConActivity screen = Robolectric.buildActivity(BelsaroConActivity.class, connect).setup().get();
        // The token request runs on the io scheduler; its answer is delivered on the main looper.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View footer = screen.findViewById(R.id.footerButton);
        assertNotNull(footer);
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        String token = Belsaro.Companion.getInstance().getConfig().getUserToken();
        assertNotNull(token);
        assertEquals(3, token.split("\\.").length);
        Intent sdk = shadowOf(screen).getNextStartedActivity();
        assertEquals(BelsaroMainActivity.class.getName(), sdk.getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
