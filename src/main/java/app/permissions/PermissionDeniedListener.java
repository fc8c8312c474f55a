/*
 * Adds a no-argument denial callback to the platform permission-result callback.
 */
package app.permissions;

import androidx.core.app.ActivityCompat;

public interface PermissionDeniedListener extends ActivityCompat.OnRequestPermissionsResultCallback {
    void onPermissionsDenied();
}
