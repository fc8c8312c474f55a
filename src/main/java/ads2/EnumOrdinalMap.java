/*
 * Turns enum ordinals into dense case numbers for a switch. The array has one slot per
 * MethodToInvoke constant, and the static block fills the slots at indices 0 through 6 with labels
 * 1 through 7.
 */
package ads2;

// Switch table over the values of GeneratedMessage.MethodToInvoke.
public final class EnumOrdinalMap {
    /**
     * Slots that are never set stay 0, which matches no case label. For example, the constant at
     * index 3 is looked up as case 1.
     */
    public static final int[] ordinalMap = new int[GeneratedMessage.MethodToInvoke.values().length];

    static {
        try {
            ordinalMap[3] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[4] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[2] = 3;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[6] = 5;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[0] = 6;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            ordinalMap[1] = 7;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
