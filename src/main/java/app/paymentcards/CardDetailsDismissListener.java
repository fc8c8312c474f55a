/*
 * Dialog button handler for the card details screen. After recording the click with Heap, it tells
 * the fragment's view model about the dialog action and then dismisses the dialog.
 */
package app.paymentcards;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.payment.carddetails.views.CardDetailsFragment;

import kotlin.jvm.internal.Intrinsics;

public final class CardDetailsDismissListener implements DialogInterface.OnClickListener {
    public final CardDetailsFragment fragment;

    @Override
    public final void onClick(DialogInterface p0, int p1) {
        CardDetailsFragment fragment = this.fragment;
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(p0, p1);
        // Throws if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // The view model is told before dismissal, the reverse of PaymentDialogRefreshListener.
        fragment.getViewModel().onDialogAction();
        p0.dismiss();
    }

    public CardDetailsDismissListener(CardDetailsFragment fragment) {
        this.fragment = fragment;
    }
}
