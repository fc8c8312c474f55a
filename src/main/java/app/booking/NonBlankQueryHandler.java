package app.booking;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import booking.navigation.BookingNavigator;

/**
 * Function that opens the page at the given address through the view model's navigator, but only when the
 * string is non-empty.
 */
public final class NonBlankQueryHandler extends Lambda implements Function1 {
    public final OfferCheckoutViewModel viewModel;

    public NonBlankQueryHandler(OfferCheckoutViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // A null or empty string is ignored; either branch returns Unit.
        if (str != null && str.length() != 0) {
            BookingNavigator bookingNavigator = this.viewModel.loadingController;
            bookingNavigator.showWebPage(str);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
