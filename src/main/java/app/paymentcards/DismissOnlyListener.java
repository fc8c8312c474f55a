/*
 * Shared stateless dialog button handler: it records the click with Heap and dismisses the dialog,
 * with no other action.
 */
package app.paymentcards;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;

public final class DismissOnlyListener implements DialogInterface.OnClickListener {
    public static final DismissOnlyListener INSTANCE = new DismissOnlyListener();

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(p0, p1);
        p0.dismiss();
    }
}
