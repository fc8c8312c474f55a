/*
 * Error callback for the coupon request, which fetchData starts only when a promo code exists. Its
 * single shared instance logs each Throwable through PaymentSourceLabelMapper.logError under the
 * label "BGC Coupon".
 */
package app.bgc.checkout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import auth.register.PaymentSourceLabelMapper;

public final class CouponErrorLogger extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object error) {
         PaymentSourceLabelMapper.logError((Throwable)error, "it", "BGC Coupon");
         return Unit.INSTANCE;
      }

      public static final CouponErrorLogger INSTANCE;

      public CouponErrorLogger() {
         super(1);
      }

      static {
         CouponErrorLogger instance = new CouponErrorLogger();
         INSTANCE = instance;
      }
   }
