/*
 * A protobuf-lite message holding a list of Event messages, an app ID, a recording ID and a list
 * of visited URL strings. The protobuf runtime drives the class through dynamicMethod, which
 * returns new instances, builders, the field layout, the shared default instance and a lazily
 * built parser. The static block must create and register the default instance before newBuilder,
 * getDefaultInstance or the parser are used.
 */
package app.telemetry;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.util.Objects;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Recording extends GeneratedMessageLite<Recording, Recording.Builder> implements MessageLiteOrBuilder {
    public static final int APPID_FIELD_NUMBER = 2;
    private static final Recording DEFAULT_INSTANCE;
    public static final int EVENTS_FIELD_NUMBER = 1;
    private static volatile Parser<Recording> PARSER = null;
    public static final int RECORDINGID_FIELD_NUMBER = 3;
    public static final int VISITEDURLS_FIELD_NUMBER = 4;
    private String appID_ = "";
    /**
     * Starts as the shared read-only empty list; addEvents swaps in a private copy on first write.
     */
    private Internal.ProtobufList<Event> events_ = (Internal.ProtobufList<Event>) (Internal.ProtobufList) emptyProtobufList();
    private String recordingID_ = "";
    private Internal.ProtobufList<String> visitedURLs_ = (Internal.ProtobufList<String>) (Internal.ProtobufList) emptyProtobufList();

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public Recording() {
    }

    /**
     * Mutates the given message in place rather than going through a Builder; a null recording
     * throws NullPointerException before any change.
     */
    public static void addEvents(Recording recording, Event value) {
        Objects.requireNonNull(recording);
        Internal.ProtobufList<Event> tmp = recording.events_;
        // The shared empty list is read-only; copy it before the first write.
        if (!tmp.isModifiable()) {
            recording.events_ = GeneratedMessageLite.mutableCopy(tmp);
        }
        recording.events_.add(value);
    }

    public static Recording getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Recording, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Recording.getDefaultInstance());
        }

    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Recording();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                // Field names follow field numbers 1 to 4, with Event.class after events_ naming
                // that list's element type.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"events_", Event.class, "appID_", "recordingID_", "visitedURLs_"});
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                // Double-checked locking: the volatile read avoids locking once set, and the
                // re-check under the lock keeps a single parser.
                Parser<Recording> parser = PARSER;
                if (parser == null) {
                    synchronized (Recording.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports initialized, so the stored flag is never needed.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        // Runs at class load, so DEFAULT_INSTANCE is set before dynamicMethod or newBuilder can
        // read it.
        Recording defaultInstance = new Recording();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(Recording.class, defaultInstance);
    }
}
