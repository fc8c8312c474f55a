// Stand-in (part P6): the session-replay SDK's (LogRocket's, not served) recorded click, a protobuf
// message: the path of view elements from the outermost to the clicked one, which the click
// triggers (app.trigger.EventTrigger) walk with their selectors. Plain fields, no wire schema.
package app.capture;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Collections;
import java.util.List;

public final class ClickEvent extends GeneratedMessageLite<ClickEvent, ClickEvent.Builder> {
    private static final ClickEvent DEFAULT_INSTANCE = new ClickEvent();
    private List<ForgotPasswordParentProvider> path = Collections.emptyList();

    public List<ForgotPasswordParentProvider> getPath() {
        return path;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new ClickEvent();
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

    public static final class Builder extends GeneratedMessageLite.Builder<ClickEvent, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
