/*
 * Protocol-buffer-style message with a single enum-valued field, zzev, that names a signal source.
 * One default instance is built and registered when the class loads. dispatch answers the
 * runtime's numbered requests for new instances, builders, the field schema, the default instance
 * and a lazily created shared parser.
 */
package ads2;

public final class SignalMessage extends ProtoMessage<SignalMessage, SignalMessage.Builder> implements ProtoObject {
    private static final SignalMessage DEFAULT_INSTANCE;
    /**
     * Volatile, so a parser published by one thread is seen fully built by other threads.
     */
    private static volatile ProtoParser<SignalMessage> PARSER = null;
    private int bitField;
    // The message schema refers to this field by name.
    private int zzev = 2;

    public static final class Builder extends ProtoMessage.MessageBuilder<SignalMessage, Builder> {
        public Builder() {
            super(SignalMessage.defaultInstance());
        }
    }

    static {
        SignalMessage instance = new SignalMessage();
        DEFAULT_INSTANCE = instance;
        // Registering in the static initializer makes the default available before any instance is
        // built or parsed.
        ProtoMessage.registerDefault(SignalMessage.class, instance);
    }

    public static SignalMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SignalMessage defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final SignalSource getSource() {
        SignalSource source = SignalSource.forNumber(this.zzev);
        // A number with no SignalSource constant reads as ENUM_SIGNAL_SOURCE_ADSHIELD instead of
        // null.
        return source == null ? SignalSource.ENUM_SIGNAL_SOURCE_ADSHIELD : source;
    }

    @Override
    public final Object dispatch(int i, Object obj) {
        // i counts from 1, since it indexes methodIndex at i - 1; an i of 0 throws
        // ArrayIndexOutOfBoundsException.
        switch (SignalMessageMethods.methodIndex[i - 1]) {
            case 1:
                return new SignalMessage();
            case 2:
                return new Builder();
            case 3:
                // The schema names zzev and supplies SignalSource.verifier() to check its enum
                // values.
                return new MessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "zzev", SignalSource.verifier()});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                ProtoParser<SignalMessage> parser = PARSER;
                // Double-checked locking: the lock is taken only while PARSER is null, and the
                // second read inside the lock stops two threads from each publishing a parser.
                if (parser == null) {
                    synchronized (SignalMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new ProtoMessage.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
