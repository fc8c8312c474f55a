package app.analytics2;

import static org.junit.Assert.assertEquals;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.adjust.sdk.AdjustFactory;
import com.adjust.sdk.IActivityHandler;
import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.logrocket.core.SDK;
import com.welvolin.analytics.core.FirebaseTracker;
import com.welvolin.analytics.core.SnowplowTracker;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import app.driver.SessionStore;

/**
 * Analytics fan-out: one tracked event reaches every tracker, each under its own naming rule
 * (mapped names for Firebase, raw names for LogRocket, Heap only with an override name, the
 * success milestone's token for Adjust). Firebase Analytics and Adjust are the served SDKs.
 */
@RunWith(RobolectricTestRunner.class)
public class CompositeHcTrackerTest {

    /** The Adjust events the app tracked: Adjust's activity handler, as its factory lets a caller set it. */
    private static final List<String> ADJUST_EVENTS = new CopyOnWriteArrayList<>();
    /** The resumes Adjust was told of (the app's activity lifecycle observer hands them on). */
    private static final java.util.concurrent.atomic.AtomicInteger ADJUST_RESUMES = new java.util.concurrent.atomic.AtomicInteger();

    private final List<String> snowplow = new ArrayList<>();
    private final List<String> heap = new ArrayList<>();
    /**
     * The app's events as Firebase Analytics takes them in ("name flow=..."), from its event interceptor: it sees
     * them after the SDK's name rules and before its network-permission check, which the process-wide SDK may have
     * cached as refused in an earlier test. The SDK takes one interceptor per process; it logs each event on as usual.
     */
    private static final List<String> firebase = new CopyOnWriteArrayList<>();
    private CompositeHcTracker tracker;
    private static boolean adjustStarted;

    @Before
    public void build() {
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        // Both SDKs check that the app may use the network before they start.
        Shadows.shadowOf(app).grantPermissions("android.permission.INTERNET", "android.permission.ACCESS_NETWORK_STATE");
        if (!adjustStarted) {
            AdjustFactory.setActivityHandler((IActivityHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{IActivityHandler.class}, (proxy, method, args) -> {
                        if (method.getName().equals("trackEvent")) ADJUST_EVENTS.add(((AdjustEvent) args[0]).eventToken);
                        if (method.getName().equals("onResume")) ADJUST_RESUMES.incrementAndGet();
                        return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                    }));
            Adjust.onCreate(new AdjustConfig(app, "standintoken", AdjustConfig.ENVIRONMENT_SANDBOX));
            AppMeasurementSdk sdk = AppMeasurementSdk.getInstance(app);
            sdk.setEventInterceptor((origin, name, params, time) -> {
                if ("app".equals(origin)) firebase.add(name + (params.containsKey("flow") ? " flow=" + params.get("flow") : ""));
                sdk.logEventNoInterceptor(origin, name, params, time);
            });
            sdk.getGmpAppId(); // a blocking call: returns once the SDK's queue has handed the interceptor on
            adjustStarted = true;
        }
        ADJUST_EVENTS.clear();
        firebase.clear();
        SDK.reset();
        SessionStore session = app.getSessionStore();
        FirebaseTracker firebaseTracker = new FirebaseTrackerImpl(session, app, app.getBuildConfig(), new SharedPrefsAliasStore(app));
        SnowplowTracker snowplowTracker = (category, action, label, metadata, force) -> snowplow.add(category + "/" + action + "/" + label + metadata);
        HeapTracker heapTracker = (name, props) -> heap.add(name + props);
        tracker = new CompositeHcTracker(snowplowTracker, firebaseTracker, (name, bundle) -> kotlin.Unit.INSTANCE,
                new AdjustSuccessTracker(), new LogRocketTrackerImpl(session, null), new InstabugTrackerImpl(session),
                heapTracker, new SessionState(session, null));
    }

    /** Firebase Analytics records on its own worker thread: waits until it has recorded count events. */
    private List<String> firebaseEvents(int count) throws InterruptedException {
        for (int i = 0; i < 400 && firebase.size() < count; i++) Thread.sleep(50);
        return new ArrayList<>(firebase);
    }

    @Test
    public void aMappedEventGoesOutUnderEachTrackersName() throws InterruptedException {
        Map<String, Object> params = Collections.singletonMap("flow", "Login");
        tracker.track("User Interaction", "Mobile Conversion", "Login", params, false, SuccessEvent.LOGIN_SUCCESS, null);

        assertEquals(Collections.singletonList("User Interaction/Mobile Conversion/Login{flow=Login}"), snowplow);
        assertEquals(Collections.singletonList("User_Mobile_Login flow=Login"), firebaseEvents(1));
        assertEquals(Collections.singletonList("ixtf9e"), ADJUST_EVENTS);
        assertEquals(Collections.singletonList("Login"), SDK.trackedEvents());
        assertEquals(Collections.emptyList(), heap);
    }

    @Test
    public void anUnmappedEventTakesItsNameWithUnderscoresAndAnOverrideReachesHeap() throws InterruptedException {
        tracker.track("User Interaction", "Button Clicked", "Card Swiped", Collections.singletonMap("flow", "Payments"), false, null, null);
        tracker.track("User Interaction", "Button Clicked", "Card Swiped", Collections.singletonMap("flow", "Payments"), false, null, "Saved Card");

        // Firebase takes letters, digits and underscores in a name: it refuses the override "Saved Card".
        assertEquals(Collections.singletonList("Card_Swiped flow=Payments"), firebaseEvents(1));
        assertEquals(Collections.singletonList("Saved Card{flow=Payments}"), heap);
        assertEquals(java.util.Arrays.asList("Card Swiped", "Saved Card"), SDK.trackedEvents());
        assertEquals(Collections.emptyList(), ADJUST_EVENTS);
    }

    @Test
    public void theSignInScreensEventGoesOutThroughTheAppsTrackerToEachTracker() throws InterruptedException {
        standin.server.StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        com.welvolin.authentication.AuthenticationActivity auth = org.robolectric.Robolectric.buildActivity(
                com.welvolin.authentication.AuthenticationActivity.class).setup().get();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        auth.findViewById(com.lanletor.hyrecarandroid.R.id.welcomeLogin).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        auth.findViewById(com.lanletor.hyrecarandroid.R.id.cardEmailLogin).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        ((android.widget.EditText) auth.findViewById(com.lanletor.hyrecarandroid.R.id.loginEmail)).setText("driver@example.com");
        ((android.widget.EditText) auth.findViewById(com.lanletor.hyrecarandroid.R.id.loginPassword)).setText("driver-pass-1");
        auth.findViewById(com.lanletor.hyrecarandroid.R.id.actionButton).performClick();

        // The login tap's event (label "Forgot Password", flow Auth; after the email card's own), from the app's own composite tracker.
        List<Map<String, Object>> snowplowEvents = ((AdIdProvider) ((CompositeHcTracker) app.getHcTracker()).snowplowTracker).pendingEvents();
        assertEquals("Forgot Password", snowplowEvents.get(snowplowEvents.size() - 1).get("se_la"));
        List<String> firebaseNow = firebaseEvents(2);
        assertEquals(firebaseNow.toString(), "Forgot_Password flow=Auth", firebaseNow.get(firebaseNow.size() - 1));
        assertEquals("Forgot Password", SDK.trackedEvents().get(SDK.trackedEvents().size() - 1));
        assertEquals(Collections.emptyList(), ADJUST_EVENTS);
        // The sign-in screen's resume went on to Adjust's session.
        org.junit.Assert.assertTrue(ADJUST_RESUMES.get() > 0);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }
}
