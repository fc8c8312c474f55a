/*
 * Confirm handler for a dialog on the card details screen. It records the click with Heap,
 * dismisses the dialog, and then reports the confirmation through the view model's events.
 */
package app.paymentcards;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.payment.carddetails.views.CardDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PaymentDialogRefreshListener implements DialogInterface.OnClickListener {
    public final CardDetailsFragment fragment;

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        CardDetailsFragment fragment = this.fragment;
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(p0, p1);
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Unlike CardDetailsDismissListener, this handler dismisses the dialog before the view
        // model is notified.
        p0.dismiss();
        fragment.getViewModel().events.onDialogConfirmed();
    }

    public PaymentDialogRefreshListener(CardDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
