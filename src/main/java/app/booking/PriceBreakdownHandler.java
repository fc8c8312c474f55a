/*
 * Posts each BreakdownPrice it receives into the view model's breakdownPrice, from which priceText
 * and couponText are derived. postValue lets this run off the main thread.
 */
package app.booking;

import com.welvolin.booking_flow.data.models.BreakdownPrice;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class PriceBreakdownHandler extends Lambda<Unit> implements Function1<BreakdownPrice, Unit> {
  public final OfferCheckoutViewModel viewModel;

  public PriceBreakdownHandler(OfferCheckoutViewModel offerCheckoutViewModel) {
    super(1);
    this.viewModel = offerCheckoutViewModel;
  }

  @Override
  public Unit invoke(BreakdownPrice breakdownPrice) {
    viewModel.breakdownPrice.postValue(breakdownPrice);
    return Unit.INSTANCE;
  }
}
