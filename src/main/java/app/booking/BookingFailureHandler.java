/*
 * Handles a failed booking call and reports it as an extension failure. It logs the Throwable
 * under the Booking Flow tag and shows the BookingException's non-blank message or else the
 * could_not_process_booking text. It then passes carId and a message to trackExtensionFailed.
 */
package app.booking;

import com.welvolin.booking_flow.data.remote.BookingException;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function1;
import auth.register.PaymentSourceLabelMapper;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class BookingFailureHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final OfferCheckoutViewModel viewModel;
  public final String carId;

  public BookingFailureHandler(OfferCheckoutViewModel offerCheckoutViewModel, String str) {
    super(1);
    this.viewModel = offerCheckoutViewModel;
    this.carId = str;
  }

  @Override
  public Unit invoke(Throwable th) {
    PaymentSourceLabelMapper.logError(th, "it", "Booking Flow");
    String fallback = viewModel.resources.getString(R.string.could_not_process_booking);
    if (th instanceof BookingException) {
      String message = th.getMessage();
      // isBlank is only reached for a non-null message, so both null and blank lead to the
      // fallback on screen.
      if (message != null && StringsKt.isBlank(message)) {
        message = null;
      }
      viewModel.messageDisplayer.showError(message != null ? message : fallback);
    } else {
      viewModel.messageDisplayer.showError(fallback);
    }
    // The tracker gets the raw message, even when blank
    String rawMessage = th.getMessage();
    // For a null message the tracker gets the same generic text the user saw.
    viewModel.bookingTracker.trackExtensionFailed(carId, rawMessage != null ? rawMessage : fallback);
    return Unit.INSTANCE;
  }
}
