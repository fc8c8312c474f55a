package app.booking;

import ic0.a_2;

/**
 * Completion action that clears the price loading flag, pairing with ShowLoadingConsumer.
 */
public final class ClearLoadingRunnable implements a_2 {
    public final OfferCheckoutViewModel viewModel;

    public ClearLoadingRunnable(OfferCheckoutViewModel offerCheckoutViewModel) {
        this.viewModel = offerCheckoutViewModel;
    }

    @Override
    public final void run() {
        OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
        offerCheckoutViewModel.isPriceLoading.l(Boolean.FALSE);
    }
}
