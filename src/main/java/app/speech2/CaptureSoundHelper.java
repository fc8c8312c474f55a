package app.speech2;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.Settings;

/**
 * The success cue of a capture: the sound the overlay plays on the notification stream, and a
 * short vibration.
 */
public final class CaptureSoundHelper {
    /** The device's notification sound. */
    public static final Uri soundUri = Settings.System.DEFAULT_NOTIFICATION_URI;

    // How long the success vibration lasts, in ms.
    private static final long SUCCESS_VIBRATION_MS = 100L;

    private CaptureSoundHelper() {
    }

    /** Vibrates briefly, when the device has a vibrator and the app may use it. */
    public static void signalSuccess(Context context) {
        if (context.checkCallingOrSelfPermission(Manifest.permission.VIBRATE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(SUCCESS_VIBRATION_MS);
        }
    }
}
