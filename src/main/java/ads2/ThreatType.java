/*
 * Numbered threat categories 0–4: fromNumber maps a number back to its constant, and getVerifier
 * supplies a validator for such codes.
 */
package ads2;

public enum ThreatType implements NumberedEnum {
    SAFE(0),
    DANGEROUS(1),
    UNKNOWN(2),
    POTENTIALLY_UNWANTED(3),
    DANGEROUS_HOST(4);

    private final int value;

    private ThreatType(int value) {
        this.value = value;
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    /**
     * Any number outside 0–4 gives null rather than an exception; fromNumber(3) returns
     * POTENTIALLY_UNWANTED.
     */
    public static ThreatType fromNumber(int number) {
        switch (number) {
            case 0:
                return SAFE;
            case 1:
                return DANGEROUS;
            case 2:
                return UNKNOWN;
            case 3:
                return POTENTIALLY_UNWANTED;
            case 4:
                return DANGEROUS_HOST;
            default:
                return null;
        }
    }

    public static CodeValidator getVerifier() {
        return ThreatTypeValidator.INSTANCE;
    }

    private static final EnumValueMap<ThreatType> VALUE_MAP = new ThreatTypeValueMap();

    @Override
    public final String toString() {
        // Includes the identity hash, so repeated prints of one constant match each other and
        // differ from every other constant, as in number=1 name=DANGEROUS.
        return "<" + ThreatType.class.getName() + '@' + Integer.toHexString(System.identityHashCode(this)) + " number=" + this.value + " name=" + this.name() + ">";
    }
}
