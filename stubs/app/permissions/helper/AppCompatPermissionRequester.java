// Stand-in for the easypermissions library's helper for an AppCompat activity host (not served);
// see PermissionRequester.
package app.permissions.helper;

import androidx.appcompat.app.AppCompatActivity;

public final class AppCompatPermissionRequester extends PermissionRequester {
    public AppCompatPermissionRequester(AppCompatActivity activity) {
        super(activity);
    }
}
