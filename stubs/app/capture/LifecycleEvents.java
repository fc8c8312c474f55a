// Stand-in for the LogRocket SDK's (not served) activity lifecycle event, a protobuf message: the
// kinds of lifecycle step its activity tracker records, and the host and path of the screen, which
// the lifecycle triggers (app.trigger.EventTrigger) compare as an href. Plain fields, no wire schema.
package app.capture;

import app.proto.PlainMessage;
import com.google.protobuf.GeneratedMessageLite;

public final class LifecycleEvents extends PlainMessage<LifecycleEvents, LifecycleEvents.Builder> {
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
    protected LifecycleEvents emptyInstance() {
        return new LifecycleEvents();
    }

    @Override
    protected Builder emptyBuilder() {
        return new Builder();
    }

    @Override
    protected LifecycleEvents defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LifecycleEvents, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
