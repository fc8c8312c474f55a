// Stand-in for the easypermissions library's helper for a plain (framework) activity host (not
// served); see PermissionRequester.
package app.permissions.helper;

import android.app.Activity;

public final class ActivityPermissionRequester extends PermissionRequester {
    public ActivityPermissionRequester(Activity activity) {
        super(activity);
    }
}
