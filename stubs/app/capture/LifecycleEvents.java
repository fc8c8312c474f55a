// Stand-in for the LogRocket SDK's (not served) activity lifecycle event: the kinds of lifecycle
// step its activity tracker records.
package app.capture;

public final class LifecycleEvents {
    private LifecycleEvents() {
    }

    public enum EventType {
        ACTIVITY_SAVE_INSTANCE_STATE,
        ACTIVITY_DESTROYED
    }
}
