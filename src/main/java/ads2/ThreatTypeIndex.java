/*
 * Static lookup from a ProtoMessage.MethodKind ordinal to a case number from 1 to 7. The array is
 * sized to the number of MethodKind constants, and any slot not assigned stays 0.
 */
package ads2;

public final class ThreatTypeIndex {
    public static final int[] ordinalMap = new int[ProtoMessage.MethodKind.all().length];

    static {
        // Each assignment has its own catch, so a NoSuchFieldError in one still lets the others
        // run; ordinal 3 maps to 1 and ordinal 0 maps to 6.
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError err) {}
        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError err) {}
        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError err) {}
        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError err) {}
        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError err) {}
        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError err) {}
        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError err) {}
    }
}
