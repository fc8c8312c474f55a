package app.camera;

import android.hardware.camera2.CameraManager;
import android.os.Build;

/** API-level guarded calls of CameraManager callbacks. */
final class CameraCompatUtils {
    private CameraCompatUtils() {
    }

    /** onCameraAccessPrioritiesChanged exists from API 29 on; below it there is nothing to tell. */
    static void notifyAccessPrioritiesChanged(CameraManager.AvailabilityCallback callback) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            callback.onCameraAccessPrioritiesChanged();
        }
    }
}
