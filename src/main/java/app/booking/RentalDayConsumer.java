package app.booking;

import io.reactivex.functions.Consumer;

/**
 * Forwards each emitted day count to the view model's day selection.
 */
public final class RentalDayConsumer implements Consumer {
    public final OfferCheckoutViewModel viewModel;

    public RentalDayConsumer(OfferCheckoutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        OfferCheckoutViewModel offerCheckoutViewModel = this.viewModel;
        Integer integer = (Integer) obj;
        offerCheckoutViewModel.updateRentalDays(integer);
    }
}
