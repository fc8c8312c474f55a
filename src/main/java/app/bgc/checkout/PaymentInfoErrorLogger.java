package app.bgc.checkout;

import functions.BroadcastFunction;

import lambdas.LambdaBase;

import core.Unit;

import auth.register.PaymentSourceLabelMapper;

/**
 * Logs payment information loading failures under the "Payment Information" label.
 */
public final class PaymentInfoErrorLogger extends LambdaBase implements BroadcastFunction {
      @Override
      public final Object invoke(Object error) {
         // The argument must be a Throwable or the cast fails.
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
