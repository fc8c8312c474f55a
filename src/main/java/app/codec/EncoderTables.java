package app.codec;

import com.google.zxing.aztec.encoder.HighLevelEncoder;

import java.lang.reflect.Field;

/**
 * The Aztec high-level encoder's mode tables, read from the served ZXing encoder (which keeps them
 * package-private): latch and shift codes between modes (bit length above bit 16, code below) and
 * the mode names.
 */
final class EncoderTables {
    static final int[][] latchCodes = (int[][]) table("LATCH_TABLE");
    static final int[][] shiftCodes = (int[][]) table("SHIFT_TABLE");
    static final String[] modeNames = (String[]) table("MODE_NAMES");

    private EncoderTables() {
    }

    private static Object table(String name) {
        try {
            Field field = HighLevelEncoder.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("ZXing's Aztec encoder has no table " + name, e);
        }
    }
}
