/*
 * Drives the launch screen under Robolectric against local servers started before each test. It
 * checks which screen the launcher opens when signed out or signed in, how it routes incoming view
 * links, and what it records on the servers and in preferences. launch() builds the activity, and
 * started() pumps the main looper until the launcher's terms-version result is stored, then takes
 * the screen it opened. Signed-in tests call signIn() first so the session store already holds a
 * user. Results that arrive from background work are polled in 50 ms steps, at most 400 times,
 * before being asserted.
 */
package com.lanletor.hyrecarandroid.screens.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import com.google.gson.Gson;
import com.lanletor.coremodule.core.ServerSettings;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.authentication.AuthenticationActivity;
import com.welvolin.bgc.BgcActivity;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.home.HomeActivity;
import com.welvolin.usermanager.User;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.driver.SessionStore;
import app.navigation2.NavItem;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import standin.server.StandInServers;

/** Start: the launcher opens the sign-in screen when signed out and the home screen when signed in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchActivityTest {

    @Before
    public void setUp() {
        // Every test reads from these servers, through the launcher's fetches or the model
        // asserts, so they must be up before any activity is built.
        StandInServers.start();
    }

    private static Intent launch() throws InterruptedException {
        // setup() runs create, start, postCreate and resume, so the launcher's startup work is
        // already queued when started() begins pumping it.
        return started(Robolectric.buildActivity(LaunchActivity.class).setup().get());
    }

    /** Lets the launcher's fetches and link handlers come back, and returns the first screen it opened. */
    private static Intent started(LaunchActivity launch) throws InterruptedException {
        // Lets the terms-version fetch come back and post its result.
        String key = launch.getString(R.string.tos_latest_version_shared_pref);
        // The 20-second deadline bounds the wait; if the preference never appears, the loop just
        // ends and the next-started check decides the outcome.
        long end = System.currentTimeMillis() + 20000;
        // The same string is used as the preference file name and as the entry key; a non-null
        // entry means the terms-version result has been posted and stored.
        while (System.currentTimeMillis() < end && launch.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null) == null) {
            // Idling runs the tasks posted to the main looper so far, and the sleep gives
            // background threads time to reach the servers and post their replies.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // One more idle runs whatever was posted between the last loop check and the exit, so a
        // screen started in reply is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        // As the link tests rely on, this returns the most recently started intent and removes it,
        // so a second call yields the screen started before it.
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertNotNull("the launcher opened no screen", next);
        return next;
    }

    @Test
    public void signedOutOpensSignInAndStoresTheServedTermsVersion() throws Exception {
        Intent next = launch();
        // With no user in the session store, the first screen opened is the sign-in screen.
        assertEquals(AuthenticationActivity.class.getName(), next.getComponent().getClassName());

        Context app = RuntimeEnvironment.getApplication();
        String key = app.getString(R.string.tos_latest_version_shared_pref);
        // The launcher stores the terms version the servers serve under the same file-and-key pair
        // that started() waits on.
        assertEquals("2026-01", app.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, null));
    }

    @Test
    // A sandbox of its own: the link SDK keeps one instance per process, bound to the app that started it (CarShareLinkTest).
    @org.robolectric.annotation.Config(instrumentedPackages = "io.branch.sandbox.identity")
    public void signingInFromTheLauncherNamesTheDriverToTheLinkService() throws Exception {
        // A device grants the manifest's INTERNET at install; Robolectric grants nothing (the link SDK checks it).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.INTERNET);
        // The launcher opens the link session and the sign-in screen; the email sign-in sets the user.
        AuthenticationActivity auth = Robolectric.buildActivity(AuthenticationActivity.class, launch()).setup().get();
        // The clicks go in this order because each one brings up the view the next one clicks:
        // welcome login, then the email card, then the submit button.
        for (int id : new int[]{R.id.welcomeLogin, R.id.cardEmailLogin, R.id.actionButton}) {
            // Idling before each click applies the previous click's screen change, so findViewById
            // finds the next view.
            shadowOf(Looper.getMainLooper()).idle();
            // The email and password are typed only before the final click, just before the form
            // is submitted.
            if (id == R.id.actionButton) {
                ((android.widget.EditText) auth.findViewById(R.id.loginEmail)).setText("driver@example.com");
                ((android.widget.EditText) auth.findViewById(R.id.loginPassword)).setText("driver-pass-1");
            }
            auth.findViewById(id).performClick();
        }
        // The link service keys identities by the driver id the server holds for this email, not
        // by the email itself.
        String driverId = StandInServers.model().userByEmail("driver@example.com").driverId;
        // Waits up to about 20 seconds (400 × 50 ms) for the link service to receive the driver's
        // identity.
        for (int i = 0; i < 400 && !StandInServers.model().deepLinkIdentities.containsKey(driverId); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Asserted after the loop so that a timeout fails here rather than passing silently.
        assertTrue(StandInServers.model().deepLinkIdentities.containsKey(driverId));
    }

    /**
     * Creates a DriverSession with the test credentials and puts user "user_3" in the app's
     * session store, so a launch that follows sees a signed-in driver. Only the id, email and
     * first name are set; every other field is null or false.
     */
    private static void signIn() {
        new DriverSession("driver@example.com", "driver-pass-1");
        SessionStore session = ((DriverApp) RuntimeEnvironment.getApplication()).getSessionStore();
        session.setUser(new User("user_3", null, "driver@example.com", null, "Dana", null, null, null, null, null, null,
                null, null, null, null, false, null, null, null, null, null, null));
    }

    @Test
    public void signedInOpensHomeOnTheExploreTab() throws Exception {
        signIn();
        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 makes the assert fail if the tab extra is missing, instead of matching
        // the first tab by accident.
        assertEquals(NavItem.EXPLORE.ordinal(), next.getIntExtra(HomeActivity.KEY_TAB, -1));
    }

    @Test
    public void anAdjustLinkOpensItsPageThroughTheAppNavigator() throws Exception {
        signIn();
        // A view link whose query names the page (navPage) and a coupon (couponCode) for the
        // launcher to route.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://adjust.rental.example/app?navPage=BGC&couponCode=FALL25"));
        // Resolving through the package manager proves that the manifest's intent filter sends
        // this link to the launcher.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(LaunchActivity.class.getName(), target.activityInfo.name);

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, link).setup().get();
        // The latest screen first: the link's page, opened after home.
        Intent page = started(launch);
        // The link's navPage value selects the background-check screen.
        assertEquals(BgcActivity.class.getName(), page.getComponent().getClassName());
        // The coupon from the link's query reaches the opened page as its PROMO_CODE extra.
        assertEquals("FALL25", page.getStringExtra("PROMO_CODE"));
        // The second pop is home, which was started before the link's page.
        assertEquals(HomeActivity.class.getName(), shadowOf(launch).getNextStartedActivity().getComponent().getClassName());
        // The launcher finishes itself once it has handed off to home and the page.
        assertTrue(launch.isFinishing());
    }

    @Test
    public void aLinkThatComesBackAfterHomeCoversTheLauncherStillOpensItsPage() throws Exception {
        signIn();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://adjust.rental.example/app?navPage=BGC&couponCode=FALL25"));
        // Home, opened at once, covers the launcher (as on a device) before the link handlers' answers
        // are handled: no main-looper idle between onStart and onStop.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, link)
                .create().start().postCreate(null).resume().pause().stop().get();
        assertEquals(BgcActivity.class.getName(), started(launch).getComponent().getClassName());
    }

    @Test
    public void anImpactLinkSendsItsPageLoadAndStoresTheClickIdForTheDriver() throws Exception {
        signIn();
        // An affiliate link whose path and irpid query describe the click; the launcher reports it
        // as a page load.
        String url = "https://impact.rental.example/c/2741/spring?irpid=55";
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        assertEquals(LaunchActivity.class.getName(),
                RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo.name);
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, link).setup().get();
        // Used here only to pump the launcher's work; the returned screen is not checked.
        started(launch);

        // The page load answers a click id, which the UpdateImpactClickId mutation stores on the driver.
        standin.server.Model.User driver = StandInServers.model().userByEmail("driver@example.com");
        SessionStore session = ((DriverApp) RuntimeEnvironment.getApplication()).getSessionStore();
        // Waits until both the server's driver record and the signed-in session user hold a click
        // id, so both equality checks below compare values that have arrived.
        for (int i = 0; i < 400 && (driver.impactClickId == null || session.user.getImpactClickId() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        com.google.gson.JsonArray loads;
        // Reads the page loads recorded on the REST topic; try-with-resources closes the response
        // when done.
        try (Response response = new OkHttpClient().newCall(new Request.Builder()
                .url(ServerSettings.url("https://rest.api.example/topics/impact-page-loads")).build()).execute()) {
            loads = new Gson().fromJson(response.body().string(), com.google.gson.JsonObject.class).getAsJsonArray("records");
        }
        // The last record is taken as this test's load, since the topic's records list may hold
        // earlier ones.
        com.google.gson.JsonObject load = loads.get(loads.size() - 1).getAsJsonObject();
        assertEquals(url, load.get("PageUrl").getAsString());
        assertEquals("user_3", load.get("CustomerId").getAsString());
        // The click id returned for the page load is the one the mutation stored on the driver.
        assertEquals(load.get("clickId").getAsString(), driver.impactClickId);
        assertEquals(driver.impactClickId, session.user.getImpactClickId());
    }

    @Test
    public void theInstallReferrersClickIdIsSentAtTheNextSignedInStart() throws Exception {
        standin.server.Model.User driver = StandInServers.model().userByEmail("driver@example.com");
        // Cleared so the poll below can only succeed on a click id sent during this test.
        driver.impactClickId = null;
        Context app = RuntimeEnvironment.getApplication();
        // The referrer extra is percent-encoded; the click id the test expects is the part after
        // the encoded separator.
        Intent referrer = new Intent("com.android.vending.INSTALL_REFERRER").setPackage(app.getPackageName())
                .putExtra("referrer", "irclickid%3DRf4-19c");
        app.sendBroadcast(referrer);
        // Idling delivers the broadcast to the app's receiver before sign-in and launch.
        shadowOf(Looper.getMainLooper()).idle();
        signIn();

        // The signed-in start is what sends the click id saved from the referrer to the server.
        launch();
        for (int i = 0; i < 400 && driver.impactClickId == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals("Rf4-19c", driver.impactClickId);
    }
}
