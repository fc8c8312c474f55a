package app.capture;

import com.google.protobuf.GeneratedMessageLite;

import proto.MessageMarker;
import proto.Parser;
import proto.RawMessageInfo;

public final class Availability extends GeneratedMessageLite<Availability, Availability.Builder> implements MessageMarker {
    public static final int ISAVAILABLE_FIELD_NUMBER = 1;
    private static volatile Parser<Availability> PARSER;
    private static final Availability DEFAULT_INSTANCE = new Availability();
    private boolean isAvailable_;

    static {
        GeneratedMessageLite.registerDefaultInstance(Availability.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object s(GeneratedMessageLite.MethodToInvoke method) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new Availability();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO: {
                Object[] os = {"isAvailable_"};
                Availability defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", os);
            }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER: {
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
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static void setIsAvailable(Availability message, boolean isAvailable) {
        message.isAvailable_ = isAvailable;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.r();
    }

    public static Availability getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<Availability, Builder> implements MessageMarker {
        public Builder() {
            super(Availability.getDefaultInstance());
        }
    }
}
