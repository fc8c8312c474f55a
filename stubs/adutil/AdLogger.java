/* Stand-in for the mobile-ads SDK's log (not served). */
package adutil;

import android.util.Log;

/**
 * The ads SDK's log, under its "Ads" tag.
 */
public final class AdLogger {
    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }
}
