package app.booking;

import com.welvolin.payment.data.models.PaymentInformation;

import callbacks.Callback1;
import result.Done;
import support.LambdaBase;

/**
 * Stores the loaded payment information, which drives the payment label and through it whether a
 * booking can be requested.
 */
public final class PaymentInfoHandler extends LambdaBase implements Callback1<PaymentInformation, Done> {
  public final OfferCheckoutViewModel viewModel;

  public PaymentInfoHandler(OfferCheckoutViewModel offerCheckoutViewModel) {
    super(1);
    this.viewModel = offerCheckoutViewModel;
  }

  @Override
  public Done invoke(PaymentInformation paymentInformation) {
    viewModel.paymentInformation.l(paymentInformation);
    return Done.INSTANCE;
  }
}
