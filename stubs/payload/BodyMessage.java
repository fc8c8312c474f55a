package payload;

import com.google.protobuf.ByteString;

/**
 * Stand-in for the session-replay SDK's (LogRocket's) request/response body protobuf message,
 * which no registry serves. The tree's FetchRequest and RequestLog keep one as their body field
 * and read only its default instance (an empty body) when none is set, and the triggers its content.
 */
public final class BodyMessage {
    private static final BodyMessage DEFAULT_INSTANCE = new BodyMessage();

    public static BodyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /** The body's bytes; the default instance has none. */
    public ByteString getContent() {
        return ByteString.EMPTY;
    }
}
