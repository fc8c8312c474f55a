/*
 * Posts each PaymentInformation it receives into the view model's paymentInformation. That makes
 * paymentLiveData recompute, and through it canRequestBooking. postValue lets this run off the
 * main thread.
 */
package app.booking;

import com.welvolin.payment.data.models.PaymentInformation;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PaymentInfoHandler extends Lambda<Unit> implements Function1<PaymentInformation, Unit> {
  public final OfferCheckoutViewModel viewModel;

  public PaymentInfoHandler(OfferCheckoutViewModel offerCheckoutViewModel) {
    super(1);
    this.viewModel = offerCheckoutViewModel;
  }

  @Override
  public Unit invoke(PaymentInformation paymentInformation) {
    viewModel.paymentInformation.postValue(paymentInformation);
    return Unit.INSTANCE;
  }
}
