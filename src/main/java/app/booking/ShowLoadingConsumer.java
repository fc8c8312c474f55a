package app.booking;

import gc0.b_2;
import ic0.e_2;

/**
 * Subscription hook that raises the price loading flag; the subscription itself is not used.
 */
public final class ShowLoadingConsumer implements e_2 {
    public final OfferCheckoutViewModel viewModel;

    public ShowLoadingConsumer(OfferCheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
        b_2 subscription = (b_2) obj;
        offerCheckoutViewModel.isPriceLoading.l(Boolean.TRUE);
    }
}
