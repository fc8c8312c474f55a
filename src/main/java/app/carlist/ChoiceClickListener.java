/*
 * Handles a click in one of two ways chosen by kind. Kind 0 posts the clicked sort's id to the
 * sort row holder's selectedId. Any other kind passes the card to the payment adapter's callback
 * through onCardSelected. target and item are cast per branch, so they must match the kind they
 * were built with.
 */
package app.carlist;

import android.view.View;

import app.paymentcards.PaymentCardAdapter;
import com.welvolin.explore_car.data.models.operators.OfferSort;
import com.welvolin.payment.data.models.PaymentSource;

public final class ChoiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object item;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SortOptionsAdapter.SortViewHolder holder = (SortOptionsAdapter.SortViewHolder) this.target;
                OfferSort offerSort = (OfferSort) this.item;

                holder.selectedId.postValue(offerSort.getSortId());
                return;
            }

            default: {
                PaymentCardAdapter adapter = (PaymentCardAdapter) this.target;
                PaymentSource card = (PaymentSource) this.item;

                adapter.callback.onCardSelected(card);
                return;
            }
        }
    }

    public ChoiceClickListener(Object target, Object item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }
}
