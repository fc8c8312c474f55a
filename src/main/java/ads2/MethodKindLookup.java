/*
 * Lookup table from a method kind's position to a case number, filled once when the class loads.
 */
package ads2;

public final class MethodKindLookup {
    /**
     * Sized to the number of kinds. Positions 0 to 6 get 6, 7, 3, 1, 2, 4, 5; for example,
     * position 3 gives 1, and any other position stays 0.
     */
    public static final int[] map = new int[LiteMessage.MethodKind.allKinds().length];

    static {
        try {
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            map[4] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            map[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            map[5] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            map[6] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            map[0] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            map[1] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
