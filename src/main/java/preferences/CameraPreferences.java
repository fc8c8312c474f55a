// Stand-in for a piece of the capture SDK (not served) that its copy in the tree names (see below).
package preferences;

import android.content.Context;

/**
 * Per-camera flags of the capture SDK, kept in shared preferences under the key and the camera id.
 */
public final class CameraPreferences {
    public final int cameraId;

    public CameraPreferences(int cameraId) {
        this.cameraId = cameraId;
    }

    public void setBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("CameraPreferences", Context.MODE_PRIVATE).edit()
                .putBoolean(key + "_" + cameraId, value).apply();
    }
}
