/*
 * Error callback for the payment information request in fetchData. Its single shared instance logs
 * each Throwable through PaymentSourceLabelMapper.logError under the label "Payment Information".
 */
package app.bgc.checkout;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import auth.register.PaymentSourceLabelMapper;

public final class PaymentInfoErrorLogger extends Lambda implements Function1 {
      @Override
      public final Object invoke(Object error) {
         PaymentSourceLabelMapper.logError((Throwable)error, "it", "Payment Information");
         return Unit.INSTANCE;
      }

      public static final PaymentInfoErrorLogger INSTANCE;

      public PaymentInfoErrorLogger() {
         super(1);
      }

      static {
         PaymentInfoErrorLogger instance = new PaymentInfoErrorLogger();
         INSTANCE = instance;
      }
   }
