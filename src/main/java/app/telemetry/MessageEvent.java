/*
 * Defines a protobuf-lite message whose single string field, number 1, is written through the
 * static setMessage. A default instance is created and registered when the class loads.
 * dynamicMethod hands the runtime that instance, new mutable instances, the Builder and a lazily
 * created parser, and newBuilder reaches the Builder through the same switch.
 */
package app.telemetry;

import com.google.protobuf.GeneratedMessageLite;

import java.util.Objects;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class MessageEvent extends GeneratedMessageLite<MessageEvent, MessageEvent.Builder> implements MessageLiteOrBuilder {
    /**
     * The constructor sets this to the empty string and setMessage rejects null, so the field
     * never holds null.
     */
    private String message_;
    private static final MessageEvent DEFAULT_INSTANCE;
    private static volatile Parser<MessageEvent> PARSER;
    public static final int MESSAGE_FIELD_NUMBER = 1;

    public MessageEvent() {
        this.message_ = "";
    }

    // Runtime hook that creates instances, builders, parsers and schema info for this message.
    @Override
    public final Object dynamicMethod(final MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            // Reports every instance as initialized without looking at its fields; the matching
            // set request does nothing because nothing is cached.
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            case BUILD_MESSAGE_INFO: {
                return newMessageInfo(MessageEvent.DEFAULT_INSTANCE, "", new Object[] { "message_" });
            }
            case NEW_MUTABLE_INSTANCE: {
                return new MessageEvent();
            }
            case NEW_BUILDER: {
                return new MessageEvent.Builder();
            }
            case GET_PARSER: {
                // Double-checked locking: once a parser exists the volatile read skips the lock,
                // and the second read inside the lock stops two racing threads from each creating
                // one.
                Parser<MessageEvent> parser = MessageEvent.PARSER;
                if (parser == null) {
                    synchronized (MessageEvent.class) {
                        parser = MessageEvent.PARSER;
                        if (parser == null) {
                            parser = (MessageEvent.PARSER = new DefaultInstanceBasedParser<MessageEvent>(MessageEvent.DEFAULT_INSTANCE));
                        }
                    }
                }
                return parser;
            }
            case GET_DEFAULT_INSTANCE: {
                return MessageEvent.DEFAULT_INSTANCE;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    public static void setMessage(final MessageEvent instance, final String value) {
        // Both checks run before the write, so a null argument throws NullPointerException and
        // leaves the instance unchanged.
        Objects.requireNonNull(instance);
        Objects.requireNonNull(value);
        instance.message_ = value;
    }

    public static Builder newBuilder() {
        // createBuilder goes through the NEW_BUILDER case above, which returns this class's
        // Builder, so the cast holds.
        return (Builder) MessageEvent.DEFAULT_INSTANCE.createBuilder();
    }

    public static MessageEvent getDefaultInstance() {
        return MessageEvent.DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the call, before registration; newBuilder,
        // getDefaultInstance, the Builder and the parser all read it.
        GeneratedMessageLite.registerDefaultInstance(MessageEvent.class, DEFAULT_INSTANCE = new MessageEvent());
    }

    public static final class Builder extends GeneratedMessageLite.Builder<MessageEvent, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(MessageEvent.getDefaultInstance());
        }
    }
}
