/*
 * Protobuf-lite message with one KeyData field. The static block creates the single default
 * instance and registers it, and dynamicMethod answers the runtime's requests for new instances,
 * builders, message info, the default instance and a shared parser.
 */
package ads2;

import com.google.android.gms.internal.ads.zzeks;

public final class SignedKeyProto extends GeneratedMessageLite<SignedKeyProto, SignedKeyProto.Builder> implements SignedKeyProtoOrBuilder {
    private static final SignedKeyProto DEFAULT_INSTANCE;
    private static volatile Parser<SignedKeyProto> PARSER;
    // Field name is looked up by the message info below
    private KeyData zzick;

    static {
        SignedKeyProto signedKeyProto = new SignedKeyProto();
        DEFAULT_INSTANCE = signedKeyProto;
        GeneratedMessageLite.registerDefaultInstance(SignedKeyProto.class, signedKeyProto);
    }

    public static SignedKeyProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SignedKeyProto parseFrom(ByteReader data, ExtensionRegistryLite registry) throws zzeks {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, registry);
    }

    public static final class Builder extends GeneratedMessageLite.BuilderBase<SignedKeyProto, SignedKeyProto.Builder> {
        public Builder() {
            super(SignedKeyProto.getDefaultInstance());
        }
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // The argument is shifted down by one and mapped through SignedKeyProtoMethods.INDEX
        // before the switch; an index the table maps outside 1 to 7 throws
        // UnsupportedOperationException.
        switch (SignedKeyProtoMethods.INDEX[i - 1]) {
            case 1:
                return new SignedKeyProto();
            case 2:
                return new Builder();
            case 3:
                Object[] objArr = {"zzick"};
                SignedKeyProto signedKeyProto = DEFAULT_INSTANCE;
                return new RawMessageInfo(signedKeyProto, "", objArr);
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                // Double-checked locking: PARSER is volatile, so a parser created under the class
                // lock is seen fully by other threads, and at most one is stored.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SignedKeyProto.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultParser<>();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 6:
                return Byte.valueOf((byte) 1);
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final KeyData getKeyData() {
        // Never returns null: an unset field yields the default KeyData.
        KeyData key = this.zzick;
        return key == null ? KeyData.getDefaultInstance() : key;
    }
}
