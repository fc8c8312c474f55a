// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package nativelib;

import android.content.Context;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): records that the recogniser's native
 * library ("smma") has been loaded in this process, so the screens load it once.
 */
public final class NativeLoader {
    public static boolean loaded;

    public static void initialize(Context context) {
        loaded = true;
    }
}
