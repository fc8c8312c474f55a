package ads2;

import app.modes.ModeCodes;

public final class ModeSwitchMap {
    // Maps mode positions to the case labels used when switching on a mode.
    public static final int[] indices = new int[((int[]) ModeCodes.codes.clone()).length];

    static {
        // Position 2 maps to label 1 and position 0 to label 2. Every other position stays 0.
        try {
            indices[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            indices[0] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
