/*
 * A shared dialog button handler with no state that reports each click to the Heap analytics hook
 * and then closes the dialog, whatever button index was pressed.
 */
package chat.messages.ui;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.chat.messages.views.HcSupportMessageFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    /**
     * It has no state, so one instance can serve every dialog.
     */
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        HcSupportMessageFragment.Companion companion = HcSupportMessageFragment.Companion;
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialogInterface, i);
        dialogInterface.dismiss();
    }
}
