/*
 * Maps app lifecycle events to analytics events. A lambda tracker records each call as
 * "category/action/label/metadata size/forceDispatch", so one string per event captures every
 * argument. All three events use category "App Lifecycle" and action "State Changed" with empty
 * metadata and no forced dispatch; only the label varies.
 */
package app.lifecycle.tracking;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.Lifecycle;

import com.welvolin.analytics.core.SnowplowTracker;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** App lifecycle changes become "App Lifecycle" / "State Changed" events labelled with the state. */
public class LifecycleTrackerTest {
    @Test
    public void stateChangesAreLabelledWithTheAppState() {
        List<String> events = new ArrayList<>();
        // Each call is flattened into one string, so one assertion per event checks every
        // argument.
        SnowplowTracker tracker = (category, action, label, metadata, forceDispatch) ->
                events.add(category + "/" + action + "/" + label + "/" + metadata.size() + "/" + forceDispatch);
        LifecycleTracker lifecycle = new LifecycleTracker(new LifecycleAnalytics(tracker));

        lifecycle.trackStateChange(Lifecycle.Event.ON_STOP);
        lifecycle.trackStateChange(Lifecycle.Event.ON_CREATE);
        lifecycle.trackSessionStarted();

        assertEquals("App Lifecycle/State Changed/Application Did Enter Background/0/false", events.get(0));
        // ON_CREATE is still tracked, but with an empty label.
        assertEquals("App Lifecycle/State Changed//0/false", events.get(1));
        // Starting a session is reported as a state change labelled "Session Started".
        assertEquals("App Lifecycle/State Changed/Session Started/0/false", events.get(2));
    }
}
