/*
 * Action that posts false to the view model's isCarLoading flag; the coupon price request uses it
 * in doFinally, so the flag clears after success, error or disposal.
 */
package app.booking;

import io.reactivex.functions.Action;

public final class ClearErrorRunnable implements Action {
    public final OfferCheckoutViewModel viewModel;

    public ClearErrorRunnable(OfferCheckoutViewModel offerCheckoutViewModel) {
        this.viewModel = offerCheckoutViewModel;
    }

    @Override
    public final void run() {
        OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
        offerCheckoutViewModel.isCarLoading.postValue(Boolean.FALSE);
    }
}
