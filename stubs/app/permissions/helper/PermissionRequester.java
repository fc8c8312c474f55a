// Stand-in for the easypermissions library's permission helper base (not served), under the
// renamed package the tree's app/permissions/RationaleDialogClickListener names: it asks the
// platform for the permissions on behalf of its host activity, and the answer comes back to the
// activity's onRequestPermissionsResult.
package app.permissions.helper;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public abstract class PermissionRequester {
    public final Activity host;

    protected PermissionRequester(Activity host) {
        this.host = host;
    }

    /** Requests the permissions straight away, with no rationale shown first. */
    public void request(int requestCode, String[] permissions) {
        ActivityCompat.requestPermissions(host, permissions, requestCode);
    }
}
