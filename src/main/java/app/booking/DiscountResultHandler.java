/*
 * Handles an activity Result by applying the returned coupon when it suits the rental type. An OK
 * result carrying a CouponInfo under RESULT_FROM_ACTIVITY_RESULT_POSTER that passes the
 * rental-type check is pushed to couponSubject and kept as appliedCoupon. Any other OK result
 * shows discount_not_applicable, and a non-OK result does nothing.
 */
package app.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welvolin.discount.data.models.CouponInfo;
import com.welvolin.utils.android.Result;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function1;
import rental.BookingType;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

public final class DiscountResultHandler extends Lambda<Unit> implements Function1<Result, Unit> {
  public final OfferCheckoutViewModel viewModel;

  public DiscountResultHandler(OfferCheckoutViewModel offerCheckoutViewModel) {
    super(1);
    this.viewModel = offerCheckoutViewModel;
  }

  @Override
  public Unit invoke(Result result) {
    if (result.getResultCode() == Activity.RESULT_OK) {
      Intent data = result.getData();
      Bundle extras = data == null ? null : data.getExtras();
      Object activityResultPoster = extras == null ? null : extras.get("RESULT_FROM_ACTIVITY_RESULT_POSTER");
      // A missing intent, missing extras or a value of another type all end as a null coupon.
      if (!(activityResultPoster instanceof CouponInfo)) activityResultPoster = null;
      CouponInfo coupon = (CouponInfo) activityResultPoster;
      // Only coupon kinds that fit the current rental flow are accepted
      if (coupon != null && ((viewModel.rentalType == BookingType.NEW_BOOKING && (coupon.isDeposit() || coupon.isDollar() || coupon.isDiscountType())) ||
          (viewModel.rentalType == BookingType.EXTEND_RENTAL && (coupon.isLateFee() || coupon.isDollar() || coupon.isDiscountType())))) {
        viewModel.couponSubject.onNext(coupon);
        viewModel.appliedCoupon = coupon;
        return Unit.INSTANCE;
      }
      // Reached for a null coupon too. While rentalType is neither NEW_BOOKING nor EXTEND_RENTAL,
      // null included, every coupon ends here.
      viewModel.messageDisplayer.showSuccess(viewModel.resources.getString(R.string.discount_not_applicable));
    }
    return Unit.INSTANCE;
  }
}
