package com.welvolin.rentals.cancel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.RadioButton;

import app.rental.di2.RentalRemoteDataSource;
import app.rentals.RentalRepositoryImpl;

import com.lanletor.coremodule.core.DepositCheck;
import com.lanletor.coremodule.core.ServerSettings;
import com.lanletor.coremodule.db.CachedRCParams;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.rentals.model.Rental;
import com.welvolin.usermanager.AccessToken;

import navigation.RemoteConfigSource;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.server.Model;
import standin.server.StandInServers;

/**
 * Cancelling a rental on its screens: RentalCancelActivity, opened with the rental as the app
 * opens it, shows the reasons; picking one and submitting sends CancelRental to the stand-in
 * backend and moves on to the cancel confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class RentalCancelActivityTest {
    private DriverApp app;

    private static final RemoteConfigSource NO_CONFIG = new RemoteConfigSource() {
        @Override public CachedRCParams getCachedParams(String param) { throw new IllegalStateException("no config"); }
        @Override public DepositCheck getDepositCheck() { return null; }
        @Override public String getValue(String param) { return null; }
    };

    @Before
    public void signIn() throws Exception {
        StandInServers.start();
        app = (DriverApp) RuntimeEnvironment.getApplication();
        Request request = new Request.Builder().url(ServerSettings.url("https://idp.rental.example/oxauth/restv1/token"))
                .post(new FormBody.Builder().add("grant_type", "password").add("username", "driver@example.com")
                        .add("password", "driver-pass-1").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            JSONObject token = new JSONObject(response.body().string());
            app.getSessionStore().setAccessToken(new AccessToken(token.getString("access_token"), token.getString("token_type"),
                    token.getLong("expires_in"), token.getString("refresh_token"), token.optString("scope"), token.getString("id_token")));
        }
    }

    private static String addPendingRental() {
        Model model = StandInServers.model();
        synchronized (model) {
            Model.Rental active = model.rentals.get("rental_1");
            Model.Rental pending = new Model.Rental();
            pending.id = model.nextId("rental_");
            pending.carId = "car_2";
            pending.driverUserId = active.driverUserId;
            pending.createdAt = active.createdAt;
            pending.updatedAt = active.updatedAt;
            pending.requestedPickupAt = "2099" + active.requestedPickupAt.substring(4);
            pending.status = "PENDING_PICKUP";
            pending.totalCostInCents = 15600;
            model.rentals.put(pending.id, pending);
            return pending.id;
        }
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Ignore("the rentals module's binding mapper (com.welvolin.rentals.DataBinderMapperImpl) is not in the build yet: "
            + "it names app.binding.RentalStatusBinding, whose generated callbacks callback.ClickCallbackListener and "
            + "callback.RefreshHandler are missing, so the activity's DataBindingUtil.setContentView returns null")
    @Test
    public void pickingAReasonAndSubmittingCancelsThePendingRental() throws Exception {
        String id = addPendingRental();
        Rental rental = new RentalRepositoryImpl(new RentalRemoteDataSource(app.getApolloClient()), NO_CONFIG).getRental(id).blockingGet();

        Intent intent = new Intent(app, RentalCancelActivity.class).putExtra("RENTAL", rental);
        RentalCancelActivity activity = Robolectric.buildActivity(RentalCancelActivity.class, intent).setup().get();
        settle();
        RentalCancelReasonFragment reasons = (RentalCancelReasonFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("CANCEL_REASON_SCREEN");
        assertNotNull(reasons);
        assertTrue(reasons.binding.optionGroup.getChildCount() > 0);
        // Nothing picked: submitting is not offered yet.
        assertTrue(!reasons.binding.secondaryButton.isEnabled());

        RadioButton first = (RadioButton) reasons.binding.optionGroup.getChildAt(0);
        first.performClick();
        settle();
        assertTrue(reasons.binding.secondaryButton.isEnabled());
        reasons.binding.secondaryButton.performClick();
        settle();

        assertEquals("CANCELLED", StandInServers.model().rentals.get(id).status);
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("CANCEL_SCREEN"));
    }
}
