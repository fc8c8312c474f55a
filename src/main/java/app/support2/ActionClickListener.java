/*
 * One click listener class that serves two unrelated cases, selected by kind. The types of
 * argument and owner depend on kind. For kind 0 they are a Function0 and a DialogContact; for any
 * other kind they are a FormFile and a FileViewHolder. Each click is reported to Heap before it is
 * handled.
 */
package app.support2;

import android.view.View;

import forms.FormFile;
import forms.FormFileStatus;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.rentals.utils.DialogContact;

import kotlin.jvm.functions.Function0;

import app.forms.FormFilesAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object argument;
    public final Object owner;

    /**
     * The argument comes first, the owner second and the kind last. A mismatch between kind and
     * object types fails at the cast in onClick.
     */
    public ActionClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.argument = obj;
        this.owner = obj2;
    }

    // Kind 0 runs the dialog callback and dismisses it; any other kind retries a failed file upload.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    Function0 callback = (Function0) this.argument;
                    BottomSheetDialogFragment dialog = (DialogContact) this.owner;
                    DialogContact.Companion companion = DialogContact.Companion;
                    // The click is recorded before the null checks, so a click that then fails
                    // those checks is still captured.
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    Intrinsics.checkNotNullParameter(callback, "$callback");
                    Intrinsics.checkNotNullParameter(dialog, "this$0");
                    // The callback runs before dismiss(), so it executes while the dialog is still
                    // shown.
                    callback.invoke();
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    FormFile entry = (FormFile) this.argument;
                    FormFilesAdapter.FileViewHolder holder = (FormFilesAdapter.FileViewHolder) this.owner;
                    HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                    Intrinsics.checkNotNullParameter(entry, "$entry");
                    Intrinsics.checkNotNullParameter(holder, "this$0");
                    // Files in any other status ignore the click. Only a file whose upload failed
                    // is passed to onFileRetry.
                    if (entry.status == FormFileStatus.ErrorFailedUploading) {
                        holder.onFileRetry.invoke(entry);
                    }
                    return;
                }
        }
    }
}
