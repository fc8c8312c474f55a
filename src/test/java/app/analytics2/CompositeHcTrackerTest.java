package app.analytics2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.adjust.sdk.Adjust;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.logrocket.core.SDK;
import com.welvolin.analytics.core.FirebaseTracker;
import com.welvolin.analytics.core.SnowplowTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.driver.SessionStore;

/**
 * Analytics fan-out: one tracked event reaches every tracker, each under its own naming rule
 * (mapped names for Firebase, raw names for LogRocket, Heap only with an override name, the
 * success milestone's token for Adjust).
 */
@RunWith(RobolectricTestRunner.class)
public class CompositeHcTrackerTest {

    private final List<String> snowplow = new ArrayList<>();
    private final List<String> heap = new ArrayList<>();
    private CompositeHcTracker tracker;
    private int firstFirebaseEvent;

    @Before
    public void build() {
        Adjust.reset();
        firstFirebaseEvent = firebase().loggedEvents().size();
        SDK.reset();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        SessionStore session = app.getSessionStore();
        FirebaseTracker firebaseTracker = new FirebaseTrackerImpl(session, app, app.getBuildConfig(), new SharedPrefsAliasStore(app));
        SnowplowTracker snowplowTracker = (category, action, label, metadata, force) -> snowplow.add(category + "/" + action + "/" + label + metadata);
        HeapTracker heapTracker = (name, props) -> heap.add(name + props);
        tracker = new CompositeHcTracker(snowplowTracker, firebaseTracker, (name, bundle) -> kotlin.Unit.INSTANCE,
                new AdjustSuccessTracker(), new LogRocketTrackerImpl(session, null), new InstabugTrackerImpl(session),
                heapTracker, new SessionState(session, null));
    }

    private FirebaseAnalytics firebase() {
        return FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication());
    }

    /** Events logged by this test only: the stand-in keeps the whole run's events. */
    private List<String> firebaseEvents() {
        List<String> all = firebase().loggedEvents();
        return all.subList(firstFirebaseEvent, all.size());
    }

    private List<String> firebaseNames() {
        List<String> all = firebase().loggedEventNames();
        return all.subList(firstFirebaseEvent, all.size());
    }

    @Test
    public void aMappedEventGoesOutUnderEachTrackersName() {
        Map<String, Object> params = Collections.singletonMap("flow", "Login");
        tracker.track("User Interaction", "Mobile Conversion", "Login", params, false, SuccessEvent.LOGIN_SUCCESS, null);

        assertEquals(Collections.singletonList("User Interaction/Mobile Conversion/Login{flow=Login}"), snowplow);
        assertEquals(Collections.singletonList("User_Mobile_Login"), firebaseNames());
        assertTrue(firebaseEvents().get(0).contains(" flow=Login "));
        assertEquals(Collections.singletonList("ixtf9e"), Adjust.trackedEvents());
        assertEquals(Collections.singletonList("Login"), SDK.trackedEvents());
        assertEquals(Collections.emptyList(), heap);
    }

    @Test
    public void anUnmappedEventTakesItsNameWithUnderscoresAndAnOverrideReachesHeap() {
        tracker.track("User Interaction", "Button Clicked", "Card Swiped", Collections.singletonMap("flow", "Payments"), false, null, null);
        tracker.track("User Interaction", "Button Clicked", "Card Swiped", Collections.singletonMap("flow", "Payments"), false, null, "Saved Card");

        assertEquals(java.util.Arrays.asList("Card_Swiped", "Saved Card"), firebaseNames());
        assertEquals(Collections.singletonList("Saved Card{flow=Payments}"), heap);
        assertEquals(java.util.Arrays.asList("Card Swiped", "Saved Card"), SDK.trackedEvents());
        assertEquals(Collections.emptyList(), Adjust.trackedEvents());
    }
}
