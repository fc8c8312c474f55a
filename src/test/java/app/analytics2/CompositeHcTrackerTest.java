package app.analytics2;

import static org.junit.Assert.assertEquals;

import com.adjust.sdk.Adjust;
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

    private final List<String> firebase = new ArrayList<>();
    private final List<String> snowplow = new ArrayList<>();
    private final List<String> heap = new ArrayList<>();
    private CompositeHcTracker tracker;

    @Before
    public void build() {
        Adjust.reset();
        SDK.reset();
        SessionStore session = ((DriverApp) RuntimeEnvironment.getApplication()).getSessionStore();
        FirebaseTracker firebaseTracker = (name, params) -> firebase.add(name + params);
        SnowplowTracker snowplowTracker = (category, action, label, metadata, force) -> snowplow.add(category + "/" + action + "/" + label + metadata);
        HeapTracker heapTracker = (name, props) -> heap.add(name + props);
        tracker = new CompositeHcTracker(snowplowTracker, firebaseTracker, (name, bundle) -> kotlin.Unit.INSTANCE,
                new AdjustSuccessTracker(), new LogRocketTrackerImpl(session, null), new InstabugTrackerImpl(session),
                heapTracker, new SessionState(session, null));
    }

    @Test
    public void aMappedEventGoesOutUnderEachTrackersName() {
        Map<String, Object> params = Collections.singletonMap("flow", "Login");
        tracker.track("User Interaction", "Mobile Conversion", "Login", params, false, SuccessEvent.LOGIN_SUCCESS, null);

        assertEquals(Collections.singletonList("User Interaction/Mobile Conversion/Login{flow=Login}"), snowplow);
        assertEquals(Collections.singletonList("User_Mobile_Login{flow=Login}"), firebase);
        assertEquals(Collections.singletonList("ixtf9e"), Adjust.trackedEvents());
        assertEquals(Collections.singletonList("Login"), SDK.trackedEvents());
        assertEquals(Collections.emptyList(), heap);
    }

    @Test
    public void anUnmappedEventTakesItsNameWithUnderscoresAndAnOverrideReachesHeap() {
        tracker.track("User Interaction", "Button Clicked", "Card Swiped", Collections.singletonMap("flow", "Payments"), false, null, null);
        tracker.track("User Interaction", "Button Clicked", "Card Swiped", Collections.singletonMap("flow", "Payments"), false, null, "Saved Card");

        assertEquals(java.util.Arrays.asList("Card_Swiped{flow=Payments}", "Saved Card{flow=Payments}"), firebase);
        assertEquals(Collections.singletonList("Saved Card{flow=Payments}"), heap);
        assertEquals(java.util.Arrays.asList("Card Swiped", "Saved Card"), SDK.trackedEvents());
        assertEquals(Collections.emptyList(), Adjust.trackedEvents());
    }
}
