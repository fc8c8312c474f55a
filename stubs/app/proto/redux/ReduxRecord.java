// Stand-in (part P6): the session-replay SDK's (LogRocket's, not served) recorded Redux action, a
// protobuf message whose payload holds the action as JSON, which the Redux triggers
// (app.trigger.EventTrigger) read. Plain fields, no wire schema.
package app.proto.redux;

import com.google.protobuf.GeneratedMessageLite;

public final class ReduxRecord extends GeneratedMessageLite<ReduxRecord, ReduxRecord.Builder> {
    private static final ReduxRecord DEFAULT_INSTANCE = new ReduxRecord();
    private Payload payload = new Payload("");

    public static final class Payload {
        private final String json;

        public Payload(String json) {
            this.json = json;
        }

        public String getJson() {
            return json;
        }
    }

    public Payload getPayload() {
        return payload;
    }

    @Override
    protected Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: return new ReduxRecord();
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

    public static final class Builder extends GeneratedMessageLite.Builder<ReduxRecord, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
