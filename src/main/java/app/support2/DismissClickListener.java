/*
 * Single-purpose form of ActionClickListener kind 0. On click it reports to Heap, runs the
 * callback, then dismisses the dialog.
 */
package app.support2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.utils.DialogContact;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class DismissClickListener implements View.OnClickListener {
    public final Function0 callback;
    public final DialogContact dialog;

    /**
     * Neither argument is checked here. A null only fails on click, at the null checks.
     */
    public DismissClickListener(Function0 callback, DialogContact dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Function0 callback = this.callback;
        BottomSheetDialogFragment dialog = this.dialog;
        DialogContact.Companion companion = DialogContact.Companion;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
       Intrinsics.checkNotNullParameter(callback, "$callback");
       Intrinsics.checkNotNullParameter(dialog, "this$0");
        // Calling the callback before dismiss() lets it run while the dialog is still visible.
        callback.invoke();
        dialog.dismiss();
    }
}
