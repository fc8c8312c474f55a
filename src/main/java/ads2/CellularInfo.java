/*
 * Lite message with two enum fields, the network type and the cellular network type, each stored
 * as its number with a presence bit in bitField0. The static block creates one default instance
 * and registers it with LiteMessage. newBuilder starts from that instance, and
 * Builder.setNetworkType writes through the static setter. dynamicMethod answers the runtime's
 * requests for a new instance, a builder, schema info, the default instance or a parser that is
 * created once.
 */
package ads2;

public final class CellularInfo extends LiteMessage<CellularInfo, CellularInfo.Builder> implements LiteMessageOrBuilder {
    /**
     * Volatile, so the double-checked creation in dynamicMethod case 5 publishes a fully built
     * parser to other threads.
     */
    private static volatile MessageParser<CellularInfo> parser;
    private static final CellularInfo DEFAULT_INSTANCE;
    private int networkType;
    private int cellularNetworkType;
    /**
     * Bit 1 marks networkType as set and bit 2 marks cellularNetworkType. Setting both gives 3.
     */
    private int bitField0;

    public static final class Builder extends LiteMessage.BaseBuilder<CellularInfo, CellularInfo.Builder> {
        public final CellularInfo.Builder setNetworkType(CellularInfo.NetworkType networkType) {
            // Once the builder has built, copyOnWrite runs before the write and isBuilt is
            // cleared, so later setters skip the copy.
            if (isBuilt) {
                copyOnWrite();
                isBuilt = false;
            }
            CellularInfo.setNetworkType(instance, networkType);
            return this;
        }

        public Builder() {
            super(CellularInfo.getDefaultInstance());
        }
    }

    /**
     * The numbers are 0, 1, 2 and 4, and 3 is not used, so forNumber(3) returns null.
     */
    public enum CellularNetworkType implements NumberedEnum {
        CELLULAR_NETWORK_TYPE_UNSPECIFIED(0),
        TWO_G(1),
        THREE_G(2),
        LTE(4);
        
        private static final EnumValueMap<CellularNetworkType> internalValueMap = new EmptyResponseListener();
        private final int value;

        CellularNetworkType(int i) {
            this.value = i;
        }

        /**
         * Maps a number to its constant by direct comparison: forNumber(4) gives LTE, and any
         * number outside 0, 1, 2 and 4 gives null.
         */
        public static CellularNetworkType forNumber(int i) {
            if (i == 0) {
                return CELLULAR_NETWORK_TYPE_UNSPECIFIED;
            }
            if (i == 1) {
                return TWO_G;
            }
            if (i == 2) {
                return THREE_G;
            }
            if (i != 4) {
                return null;
            }
            return LTE;
        }

        @Override
        public final String toString() {
            // Prints the class name, the identity hash in hex, the number and the name, not just
            // the name.
            return "<" + CellularNetworkType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
        }

        public static EnumVerifier internalGetVerifier() {
            return AdErrorCodeValidator.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    public enum NetworkType implements NumberedEnum {
        NETWORKTYPE_UNSPECIFIED(0),
        CELL(1),
        WIFI(2);
        
        private static final EnumValueMap<NetworkType> internalValueMap = new NetworkTypeVerifier();
        private final int value;

        NetworkType(int i) {
            this.value = i;
        }

        /**
         * Accepts only 0, 1 and 2; for example forNumber(5) returns null.
         */
        public static NetworkType forNumber(int i) {
            if (i == 0) {
                return NETWORKTYPE_UNSPECIFIED;
            }
            if (i == 1) {
                return CELL;
            }
            if (i != 2) {
                return null;
            }
            return WIFI;
        }

        @Override
        public final String toString() {
            return "<" + NetworkType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + name() + '>';
        }

        public static EnumVerifier internalGetVerifier() {
            return ResponseCodeChecker.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }
    }

    static {
        // The default instance is registered by class so that LiteMessage can find it; newBuilder
        // and dynamicMethod case 4 both rely on it.
        CellularInfo cellularInfo = new CellularInfo();
        DEFAULT_INSTANCE = cellularInfo;
        LiteMessage.registerDefault(CellularInfo.class, cellularInfo);
    }

    /**
     * Stores the constant's number and sets bit 2. For example, LTE stores 4 and leaves bitField0
     * with bit 2 set.
     */
    public static void setCellularNetworkType(CellularInfo cellularInfo, CellularNetworkType cellularNetworkType) {
        cellularInfo.cellularNetworkType = cellularNetworkType.getNumber();
        cellularInfo.bitField0 |= 2;
    }

    /**
     * Stores 0, 1 or 2 and sets bit 1; the other field and its bit are left unchanged.
     */
    public static void setNetworkType(CellularInfo cellularInfo, NetworkType networkType) {
        cellularInfo.networkType = networkType.getNumber();
        cellularInfo.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int i, Object obj) {
        // i is shifted to a zero-based index into MethodSwitchMap.VALUES, so i must be at least 1.
        // Any mapped value other than 1 to 7 throws UnsupportedOperationException.
        switch (MethodSwitchMap.VALUES[i - 1]) {
            case 1:
                return new CellularInfo();
            case 2:
                return new Builder();
            case 3:
                // The schema info passes the NetworkType verifier before the CellularNetworkType
                // verifier in its object array.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", NetworkType.internalGetVerifier(), "", CellularNetworkType.internalGetVerifier()});
            case 4:
                return DEFAULT_INSTANCE;
            case 5:
                MessageParser<CellularInfo> current = parser;
                if (current == null) {
                    synchronized (CellularInfo.class) {
                        // Reading again under the class lock means that two threads racing past
                        // the first null check still create only one parser.
                        current = parser;
                        if (current == null) {
                            current = new LiteMessage.DefaultParser<>();
                            parser = current;
                        }
                    }
                }
                return current;
            case 6:
                return (byte) 1;
            case 7:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static Builder newBuilder() {
        // Asks the default instance for a builder and casts it to this message's Builder.
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static CellularInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
