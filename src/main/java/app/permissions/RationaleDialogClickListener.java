/*
 * Handles clicks in a permission-rationale dialog. The positive button asks the host to request
 * the permissions from RationaleArguments. Any other button reports a refusal instead. The host is
 * resolved once, at construction, and that choice decides which request route runs.
 */
package app.permissions;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.permissions.helper.ActivityPermissionRequester;
import app.permissions.helper.AppCompatPermissionRequester;
import app.permissions.helper.PermissionRequester;

import com.heapanalytics.android.internal.HeapInternal;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.RationaleDialogFragmentCompat;

public final class RationaleDialogClickListener implements DialogInterface.OnClickListener {
    public RationaleArguments arguments;
    public Object host;
    public PermissionDeniedListener permissionListener;
    public RationaleCallbacks rationaleCallbacks;

    public RationaleDialogClickListener(RationaleDialogFragmentCompat rationaleDialogFragmentCompat, RationaleArguments arguments, PermissionDeniedListener permissionListener, RationaleCallbacks rationaleCallbacks) {
        // Prefers the parent fragment; otherwise uses the activity, which is null once the dialog
        // is detached.
        Object parentFragment = rationaleDialogFragmentCompat.getParentFragment() != null ? rationaleDialogFragmentCompat.getParentFragment() : rationaleDialogFragmentCompat.getActivity();
        this.host = parentFragment;
        this.arguments = arguments;
        this.permissionListener = permissionListener;
        this.rationaleCallbacks = rationaleCallbacks;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // HeapInternal's capture method sees every click before any handling, both accepted and
        // refused.
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, which);
        int requestCode = this.arguments.requestCode;
        // Only BUTTON_POSITIVE counts as acceptance; negative, neutral or any other value takes
        // the refusal branch.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String[] permissions = this.arguments.permissions;
            if (this.rationaleCallbacks != null) {
                // Runs before the permission request is issued.
                this.rationaleCallbacks.onRationaleAccepted();
            }
            // Support and platform fragments are checked separately because they do not share a
            // type.
            if (this.host instanceof Fragment) {
                ((Fragment) this.host).requestPermissions(permissions, requestCode);
            } else if (this.host instanceof android.app.Fragment) {
                ((android.app.Fragment) this.host).requestPermissions(permissions, requestCode);
            } else if (this.host instanceof Activity) {
                Activity activity = (Activity) this.host;
                // AppCompat activities get their own requester; any other activity uses the plain
                // one.
                PermissionRequester permissionRequester = activity instanceof AppCompatActivity ? new AppCompatPermissionRequester((AppCompatActivity) activity) : new ActivityPermissionRequester(activity);
                permissionRequester.request(requestCode, permissions);
            } else {
                // Reached when the host is null or of another type, for example a detached dialog.
                throw new RuntimeException("Host must be an Activity or Fragment!");
            }
        } else {
            // The rationale callback fires before the denial listener.
            if (this.rationaleCallbacks != null) {
                this.rationaleCallbacks.onRationaleDenied();
            }
            // The denial listener runs only on refusal, never after acceptance.
            if (this.permissionListener != null) {
                requestCode = this.arguments.requestCode;
                List<String> asList = Arrays.asList(this.arguments.permissions);
                this.permissionListener.onPermissionsDenied();
            }
        }
    }
}
