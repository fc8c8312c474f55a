/*
 * Dialog button listener that passes any click to the HeapInternal capture call and then dismisses
 * the dialog.
 */
package app.bugreport.ui;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
        dialog.dismiss();
    }
}
