/*
 * Error callback for the checkout data request in fetchData. Its single shared instance passes
 * each Throwable to PaymentSourceLabelMapper.logError under the label "BGC Checkout:".
 */
package app.bgc.checkout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import auth.register.PaymentSourceLabelMapper;

public final class CheckoutErrorLogger extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object error) {
         PaymentSourceLabelMapper.logError((Throwable)error, "it", "BGC Checkout:");
         return Unit.INSTANCE;
      }

      public static final CheckoutErrorLogger INSTANCE;

      public CheckoutErrorLogger() {
         super(1);
      }

      static {
         CheckoutErrorLogger instance = new CheckoutErrorLogger();
         INSTANCE = instance;
      }
   }
