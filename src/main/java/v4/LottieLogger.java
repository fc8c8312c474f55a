/*
 * Logs each distinct warning message once under the LOTTIE tag, remembering messages in a static
 * set that every instance shares.
 */
package v4;

import android.util.Log;

import java.util.HashSet;

public final class LottieLogger {
    public static final HashSet loggedMessages = new HashSet<>();

    public final void warnOnce(String message, Throwable throwable) {
        HashSet hashSet = loggedMessages;
        if (hashSet.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, throwable);
        hashSet.add(message);
    }
}
