package app.booking;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * Success action for an extension. It shows the confirmed extension and tracks the car and the
 * number of days.
 */
public final class RentalExtensionAction extends Lambda<Unit> implements Function0<Unit> {
  public final OfferCheckoutViewModel viewModel;
  public final String carId;
  public final int days;

  public RentalExtensionAction(OfferCheckoutViewModel offerCheckoutViewModel, String str, int i) {
    super(0);
    this.viewModel = offerCheckoutViewModel;
    this.carId = str;
    this.days = i;

  }

  @Override
  public Unit invoke() {
    viewModel.loadingController.showConfirmedBooking(true);
    viewModel.bookingTracker.trackExtensionSucceeded(carId, days);
    return Unit.INSTANCE;
  }
}
