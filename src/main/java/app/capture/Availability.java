/*
 * Defines a protobuf-lite message that holds one boolean availability flag as field number 1. The
 * runtime works through dynamicMethod, which returns fresh instances, builders, the shared default
 * instance and a parser created on first request. setIsAvailable writes the flag straight into a
 * given message, and newBuilder starts a builder from the registered default instance.
 */
package app.capture;

import com.google.protobuf.GeneratedMessageLite;

import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

public final class Availability extends GeneratedMessageLite<Availability, Availability.Builder> implements MessageLiteOrBuilder {
    public static final int ISAVAILABLE_FIELD_NUMBER = 1;
    private static volatile Parser<Availability> PARSER;
    private static final Availability DEFAULT_INSTANCE = new Availability();
    private boolean isAvailable_;

    static {
        // Registers the default when the class loads, so the runtime can find it by class before
        // any message is built or parsed.
        GeneratedMessageLite.registerDefaultInstance(Availability.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Availability();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                // Gives the runtime the name of the one backing field for field 1.
                Object[] os = {"isAvailable_"};
                Availability defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", os);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
                // Double-checked locking: reads the volatile PARSER once and locks only while it
                // is still null, so concurrent callers share a single parser.
                Parser parser = PARSER;
                if (parser == null) {
                    Class clazz = Availability.class;
                    synchronized (clazz) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED:
                // Always reports the message as initialized, so the setter case below has nothing
                // to store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    /**
     * A null message throws NullPointerException at the field write.
     */
    public static void setIsAvailable(Availability message, boolean isAvailable) {
        message.isAvailable_ = isAvailable;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Availability getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Availability, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(Availability.getDefaultInstance());
        }
    }
}
