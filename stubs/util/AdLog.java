/* Stand-in for the mobile-ads SDK's client log: warnings and errors go to logcat under the tag "Ads". */
package util;

import android.util.Log;

public final class AdLog {
    private AdLog() {}

    public static void warn(String message, Throwable error) {
        Log.w("Ads", message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
