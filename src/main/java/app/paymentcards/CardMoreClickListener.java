/*
 * Click handler for a card row's overflow button. After recording the click with Heap, it passes
 * the bound card and the tapped view to the adapter's PaymentCardCallback.onMoreClicked.
 */
package app.paymentcards;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.payment.data.models.PaymentSource;

import kotlin.jvm.internal.Intrinsics;

public final class CardMoreClickListener implements View.OnClickListener {
    public final PaymentCardAdapter adapter;
    public final PaymentSource card;

    @Override
    public final void onClick(View p0) {
        PaymentCardAdapter adapter = this.adapter;
        PaymentSource card = this.card;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(p0);
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(card, "$card");
        // The callback is read at click time, so if the adapter's callback is replaced after
        // binding, the new one gets the click.
        PaymentCardCallback callback = adapter.callback;
        Intrinsics.checkNotNullExpressionValue(p0, "it");
        callback.onMoreClicked(card, p0);
    }

    public CardMoreClickListener(PaymentCardAdapter adapter, PaymentSource card) {
        this.adapter = adapter;
        this.card = card;
    }
}
