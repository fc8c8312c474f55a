// Stand-in (part P6): the session-replay SDK's (LogRocket's, not served) recorded click, a protobuf
// message: the path of view elements from the outermost to the clicked one, which the click
// triggers (app.trigger.EventTrigger) walk with their selectors. Plain fields, no wire schema.
package app.capture;

import app.proto.PlainMessage;
import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ClickEvent extends PlainMessage<ClickEvent, ClickEvent.Builder> {
    private static final ClickEvent DEFAULT_INSTANCE = new ClickEvent();
    private List<ForgotPasswordParentProvider> path = Collections.emptyList();

    public List<ForgotPasswordParentProvider> getPath() {
        return path;
    }

    @Override
    protected ClickEvent emptyInstance() {
        return new ClickEvent();
    }

    @Override
    protected Builder emptyBuilder() {
        return new Builder();
    }

    @Override
    protected ClickEvent defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ClickEvent, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
