/*
 * Holds a constant index of 0; its static initializer also looks up the UTF-8 charset.
 */
package ads2;

import java.nio.charset.Charset;

public final class CharsetConstants {
    public static final int INDEX;

    static {
        INDEX = 0;
        Charset.forName("UTF-8");
    }
}
