// Stand-in for the LogRocket SDK's (not served) activity lifecycle event, a protobuf message: the
// kinds of lifecycle step its activity tracker records, and the host and path of the screen, which
// the lifecycle triggers (app.trigger.EventTrigger) compare as an href. Plain fields, no wire schema.
package app.capture;

import com.google.protobuf.GeneratedMessageLite;

public final class LifecycleEvents extends GeneratedMessageLite<LifecycleEvents, LifecycleEvents.Builder> {
    private static final LifecycleEvents DEFAULT_INSTANCE = new LifecycleEvents();
    private String host = "";
    private String path = "";

    private LifecycleEvents() {
    }

    public enum EventType {
        ACTIVITY_SAVE_INSTANCE_STATE,
        ACTIVITY_DESTROYED
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new LifecycleEvents();
            case NEW_BUILDER: return new Builder();
            case GET_DEFAULT_INSTANCE: return DEFAULT_INSTANCE;
            case GET_MEMOIZED_IS_INITIALIZED: return (byte) 1;
            default: return null;
        }
    }

    @Override
    protected void makeImmutable() {
        // plain fields: nothing to freeze
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LifecycleEvents, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
