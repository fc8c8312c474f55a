/*
 * Copies loaded checkout data into the view model's live data. The product price is always posted.
 * The coupon code and a discount are posted only when the coupon code is not blank.
 */
package app.bgc.checkout;

import com.welvolin.bgc.checkout.data.CheckoutData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.text.StringsKt;

public final class CheckoutDataHandler extends Lambda implements Function1 {
      public final CheckoutViewModel viewModel;

      @Override
      public final Object invoke(Object value) {
         CheckoutData checkoutData = (CheckoutData)value;
         CheckoutViewModel viewModel = this.viewModel;
         viewModel.productPriceLiveData.postValue(checkoutData.getProductPrice());
         if (!StringsKt.isBlank(checkoutData.getCouponCode())) {
            viewModel.couponCodeLiveData.postValue(checkoutData.getCouponCode());
            // The discount posted is the product price itself. SubtractFunction then turns a price
            // of 25.0 into a total of 25.0 - 25.0 = 0.0, which lets CanSubmitPredicate pass
            // without payment information.
            viewModel.discountLiveData.postValue(checkoutData.getProductPrice());
         }

         return Unit.INSTANCE;
      }

      public CheckoutDataHandler(CheckoutViewModel viewModel) {
         super(1);
         this.viewModel = viewModel;
      }
   }
