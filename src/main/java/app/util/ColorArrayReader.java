package app.util;

import android.graphics.Color;
import android.os.Build;

import java.lang.reflect.Field;

/**
 * Reads a color array from an object through reflection.
 */
public final class ColorArrayReader {

    /**
     * Read color ints from {@code colorSet}. When {@code longFieldCheck} is non-null and
     * the device is API 26+, reads a {@code long[]} from it and converts each
     * long color to an ARGB int. Otherwise reads the {@code int[]} from
     * {@code colorsField} directly. Returns null if a field can't be accessed.
     */
    public static int[] readColors(Object colorSet, java.lang.reflect.Field colorsField, java.lang.reflect.Field longFieldCheck) {
        try {
            // The API level is checked first so the long-color path only runs on API 26 and later,
            // where Color's long accessors exist.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && longFieldCheck != null) {
                long[] longs = (long[]) longFieldCheck.get(colorSet);
                // A null long array yields an empty int array, not null, so null only ever signals
                // an access failure.
                if (longs == null) longs = new long[0];
                int[] ints = new int[longs.length];
                for (int j = 0; j < longs.length; j++) {
                    // Each long color is repacked as ARGB from its alpha, red, green and blue
                    // components.
                    ints[j] = android.graphics.Color.argb(
                            Color.alpha(longs[j]), Color.red(longs[j]),
                            Color.green(longs[j]), Color.blue(longs[j]));
                }
                return ints;
            }
            // The int array is returned as stored, and may be null if the field holds null.
            return (int[]) colorsField.get(colorSet);
        } catch (IllegalAccessException ignored) {
            return null;
        }
    }
}
