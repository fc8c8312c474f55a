/*
 * Action that posts false to the view model's isPriceLoading flag, undoing the true that
 * ShowLoadingConsumer posts when a subscription starts.
 */
package app.booking;

import io.reactivex.functions.Action;

public final class ClearLoadingRunnable implements Action {
    public final OfferCheckoutViewModel viewModel;

    public ClearLoadingRunnable(OfferCheckoutViewModel offerCheckoutViewModel) {
        this.viewModel = offerCheckoutViewModel;
    }

    @Override
    public final void run() {
        OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
        offerCheckoutViewModel.isPriceLoading.postValue(Boolean.FALSE);
    }
}
