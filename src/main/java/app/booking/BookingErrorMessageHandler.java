/*
 * Shows an error for a Throwable it is given. A BookingException with a non-blank message shows
 * that message, and any other case shows the could_not_process_booking text. Unlike
 * BookingFailureHandler, it neither logs nor tracks.
 */
package app.booking;

import com.welvolin.booking_flow.data.remote.BookingException;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class BookingErrorMessageHandler extends Lambda<Unit> implements Function1<Throwable, Unit> {
  public final OfferCheckoutViewModel viewModel;

  public BookingErrorMessageHandler(OfferCheckoutViewModel offerCheckoutViewModel) {
    super(1);
    this.viewModel = offerCheckoutViewModel;
  }

  @Override
  public Unit invoke(Throwable th) {
    String fallback = viewModel.resources.getString(R.string.could_not_process_booking);
    if (th instanceof BookingException) {
      String message = th.getMessage();
      if (message != null) {
        // A blank message, such as one of spaces only, is dropped so that the generic text shows
        // instead.
        if (StringsKt.isBlank(message)) {
          message = null;
        }
        if (message != null) {
          fallback = message;
        }
      }
      viewModel.messageDisplayer.showError(fallback);
    } else {
      viewModel.messageDisplayer.showError(fallback);
    }
    return Unit.INSTANCE;
  }
}
