package app.bgc.checkout;

import com.welvolin.payment.data.models.PaymentInformation;

import functions.QuadFunction;

import lambdas.LambdaBase;

import runtime.Intrinsics;

/**
 * Combines the four checkout sources into one submit flag, in the order submitting, total, payment
 * info, pending.
 */
public final class CanSubmitPredicate extends LambdaBase implements QuadFunction {
      @Override
      public final Object combine(Object first, Object second, Object third, Object fourth) {
         Boolean submitting = (Boolean)first;
         Double totalPrice = (Double)second;
         PaymentInformation paymentInformation = (PaymentInformation)third;
         Boolean pending = (Boolean)fourth;
         // True only if submitting is true, pending is not true, and either the total is exactly
         // 0.0 or payment information exists; a null total with no payment info gives false.
         return Intrinsics.areEqual(submitting, java.lang.Boolean.TRUE) && (totalPrice != null && totalPrice == 0.0 || paymentInformation != null) && !Intrinsics.areEqual(pending, java.lang.Boolean.TRUE);
      }

      public static final CanSubmitPredicate INSTANCE;

      public CanSubmitPredicate() {
         super(4);
      }

      static {
         CanSubmitPredicate instance = new CanSubmitPredicate();
         INSTANCE = instance;
      }
   }
