package app.booking;

import com.welvolin.booking_flow.data.remote.BookingException;
import com.lanletor.hyrecarandroid.R;

import callbacks.Callback1;
import result.Done;
import support.LambdaBase;
import text.StringExtKt;

/**
 * Shows a booking error without logging or tracking it. A non-blank BookingException message wins
 * over the generic text.
 */
public final class BookingErrorMessageHandler extends LambdaBase implements Callback1<Throwable, Done> {
  public final OfferCheckoutViewModel viewModel;

  public BookingErrorMessageHandler(OfferCheckoutViewModel offerCheckoutViewModel) {
    super(1);
    this.viewModel = offerCheckoutViewModel;
  }

  @Override
  public Done invoke(Throwable th) {
    String fallback = viewModel.resources.getString(R.string.could_not_process_booking);
    if (th instanceof BookingException) {
      String message = th.getMessage();
      if (message != null) {
        if (StringExtKt.isBlank(message)) {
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
    return Done.INSTANCE;
  }
}
