// Stand-in (part P6): the session-replay SDK's (LogRocket's, not served) recorded Redux action, a
// protobuf message whose payload holds the action as JSON, which the Redux triggers
// (app.trigger.EventTrigger) read. Plain fields, no wire schema.
package app.proto.redux;

import app.proto.PlainMessage;
import com.google.protobuf.GeneratedMessageLite;

public final class ReduxRecord extends PlainMessage<ReduxRecord, ReduxRecord.Builder> {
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
    protected ReduxRecord emptyInstance() {
        return new ReduxRecord();
    }

    @Override
    protected Builder emptyBuilder() {
        return new Builder();
    }

    @Override
    protected ReduxRecord defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<ReduxRecord, Builder> {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }
}
