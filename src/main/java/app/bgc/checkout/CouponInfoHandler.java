/*
 * Applies a fetched coupon to the view model only when the coupon reports isBgc. It then posts the
 * coupon's code and a discount converted from cents; any other coupon changes nothing.
 */
package app.bgc.checkout;

import androidx.lifecycle.MutableLiveData;

import com.welvolin.discount.data.models.CouponInfo;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CouponInfoHandler extends Lambda implements Function1 {
      public final CheckoutViewModel viewModel;

      @Override
      public final Object invoke(Object value) {
         CouponInfo couponInfo = (CouponInfo)value;
         if (couponInfo.isBgc()) {
            CheckoutViewModel viewModel = this.viewModel;
            viewModel.couponCodeLiveData.postValue(couponInfo.getCode());
            MutableLiveData discount = viewModel.discountLiveData;
            // Dividing by 100.0 gives a double, so 1250 cents becomes 12.5 rather than a truncated
            // 12.
            discount.postValue(couponInfo.getDiscountInCents() / 100.0);
         }

         return Unit.INSTANCE;
      }

      public CouponInfoHandler(CheckoutViewModel viewModel) {
         super(1);
         this.viewModel = viewModel;
      }
   }
