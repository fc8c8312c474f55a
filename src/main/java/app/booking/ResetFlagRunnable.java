/*
 * Action that clears a loading flag on one of two view models, chosen by kind: isPaymentLoading on
 * an OfferCheckoutViewModel for 0, isLoading on a PaymentViewModel otherwise.
 */
package app.booking;

import io.reactivex.functions.Action;
import payment.cardform.PaymentViewModel;

public final class ResetFlagRunnable implements Action {
    // 0 when target is an OfferCheckoutViewModel, otherwise a PaymentViewModel
    public final int kind;
    public final Object target;

    public ResetFlagRunnable(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // The target is cast to match kind, so a target of the other type makes run throw
        // ClassCastException.
        if (this.kind != 0) {
            PaymentViewModel paymentViewModel = (PaymentViewModel) this.target;
            paymentViewModel.isLoading.postValue(Boolean.FALSE);
            return;
        }
        OfferCheckoutViewModel offerCheckoutViewModel = (OfferCheckoutViewModel) this.target;
        offerCheckoutViewModel.isPaymentLoading.postValue(Boolean.FALSE);
    }
}
