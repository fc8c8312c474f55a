package com.welvolin.booking_flow.car_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.lanletor.hyrecarandroid.screens.launch.LaunchActivity;
import com.welvolin.booking_flow.BookingFlowActivity;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.usermanager.User;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import standin.server.StandInServers;

/**
 * Share links of cars over the link SDK (Branch) and its stand-in link service: the share button of
 * a car's detail gives a short link that holds the car, and such a link, opened on the launcher,
 * opens the car's booking. Each test has a sandbox of its own (the instrumented package is named
 * only for that): the SDK keeps one instance per process, bound to the app that started it.
 */
@RunWith(RobolectricTestRunner.class)
public class CarShareLinkTest {
    private DriverApp app;
    private String branchKey;

    @Before
    public void signIn() throws Exception {
        app = (DriverApp) RuntimeEnvironment.getApplication();
        // The manifest's INTERNET permission, which Android grants at install (the SDK checks it before a link).
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        new DriverSession("driver@example.com", "driver-pass-1");
        app.getSessionStore().setUser(new Gson().fromJson("{\"id\":\"user_3\",\"driverId\":\"driver_3\",\"firstName\":\"Dan\"}", User.class));
        branchKey = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("io.branch.sdk.BranchKey");
    }

    @After
    public void tearDown() {
        StandInServers.stop();
    }

    /** The next screen the app opened that matches, waiting for it. */
    private static Intent awaitStarted(Predicate<Intent> wanted) throws InterruptedException {
        for (int i = 0; i < 600; i++) {
            ShadowLooper.idleMainLooper();
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(next)) return next;
            }
            Thread.sleep(25);
        }
        return null;
    }

    private String call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(StandInServers.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    @Config(instrumentedPackages = "io.branch.sandbox.share")
    public void sharingACarFromItsDetailGivesAShortLinkThatHoldsTheCar() throws Exception {
        // The launcher opens the link SDK's session, as at every start of the app.
        Robolectric.buildActivity(LaunchActivity.class).setup();
        Intent intent = new Intent(app, BookingFlowActivity.class).putExtra("KEY_CAR_INFO",
                "{\"id\":\"car_1\",\"make\":\"Toyota\",\"model\":\"Prius\",\"description\":\"A clean hybrid\",\"ownerId\":\"user_1\",\"dailyPriceInCents\":4500,\"_geoloc\":{\"lat\":34.0522,\"lng\":-118.2437}}");
        BookingFlowActivity flow = Robolectric.buildActivity(BookingFlowActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(flow.findViewById(R.id.shareButton).performClick());

        Intent chooser = awaitStarted(i -> Intent.ACTION_CHOOSER.equals(i.getAction()));
        assertNotNull("no share sheet", chooser);
        String url = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(url, url.startsWith(StandInServers.baseUrl() + "/l/"));

        JsonObject link = JsonParser.parseString(call("GET", "/v1/url?branch_key=" + branchKey + "&url="
                + URLEncoder.encode(url, "UTF-8"), null)).getAsJsonObject();
        JsonObject data = link.getAsJsonObject("data");
        assertEquals("car_1", data.get("offers").getAsString());
        assertEquals("car_1", data.get("offerID").getAsString());
        assertEquals("offers/car_1", data.get("$canonical_identifier").getAsString());
        assertEquals("Share Listing", link.get("campaign").getAsString());
    }

    @Test
    @Config(instrumentedPackages = "io.branch.sandbox.open")
    public void aSharedCarLinkOpenedOnTheLauncherOpensTheCarsBooking() throws Exception {
        // A link another driver shared for car_2 (the data the car detail's share gives).
        String url = JsonParser.parseString(call("POST", "/v1/url", "{\"branch_key\":\"" + branchKey + "\",\"channel\":\"Android\","
                + "\"feature\":\"sharing\",\"campaign\":\"Share Listing\",\"stage\":\"Request Car\","
                + "\"data\":{\"offers\":\"car_2\",\"offerID\":\"car_2\",\"$canonical_identifier\":\"offers/car_2\"}}"))
                .getAsJsonObject().get("url").getAsString();

        Robolectric.buildActivity(LaunchActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();

        Intent booking = awaitStarted(i -> i.getComponent() != null
                && BookingFlowActivity.class.getName().equals(i.getComponent().getClassName()));
        assertNotNull("the link opened no booking", booking);
        assertEquals("car_2", booking.getStringExtra("KEY_CAR_ID"));
        assertEquals(1, ((Number) StandInServers.model().deepLinks.get(url).get("clicks")).intValue());
    }
}
