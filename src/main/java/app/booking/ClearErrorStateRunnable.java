/*
 * Action that posts false to the view model's isCarLoading flag; postValue lets it run from any
 * thread, since the value is delivered on the main thread.
 */
package app.booking;

import io.reactivex.functions.Action;

public final class ClearErrorStateRunnable implements Action {
    public final OfferCheckoutViewModel viewModel;

    public ClearErrorStateRunnable(OfferCheckoutViewModel offerCheckoutViewModel) {
        this.viewModel = offerCheckoutViewModel;
    }

    @Override
    public final void run() {
        OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
        offerCheckoutViewModel.isCarLoading.postValue(Boolean.FALSE);
    }
}
