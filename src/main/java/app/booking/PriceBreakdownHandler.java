package app.booking;

import com.welvolin.booking_flow.data.models.BreakdownPrice;

import callbacks.Callback1;
import result.Done;
import support.LambdaBase;

/**
 * Stores each loaded breakdown, which drives the price and coupon text fields.
 */
public final class PriceBreakdownHandler extends LambdaBase implements Callback1<BreakdownPrice, Done> {
  public final OfferCheckoutViewModel viewModel;

  public PriceBreakdownHandler(OfferCheckoutViewModel offerCheckoutViewModel) {
    super(1);
    this.viewModel = offerCheckoutViewModel;
  }

  @Override
  public Done invoke(BreakdownPrice breakdownPrice) {
    viewModel.breakdownPrice.k(breakdownPrice);
    return Done.INSTANCE;
  }
}
