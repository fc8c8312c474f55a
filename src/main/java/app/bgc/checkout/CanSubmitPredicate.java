/*
 * Decides whether checkout can be submitted from four values: the submitting flag, the total
 * price, the payment information and a pending flag. The static block builds one shared instance,
 * and the view model's canSubmit mediator reuses it.
 */
package app.bgc.checkout;

import com.welvolin.payment.data.models.PaymentInformation;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class CanSubmitPredicate extends Lambda implements Function4 {
      @Override
      public final Object invoke(Object first, Object second, Object third, Object fourth) {
         Boolean submitting = (Boolean)first;
         Double totalPrice = (Double)second;
         PaymentInformation paymentInformation = (PaymentInformation)third;
         Boolean pending = (Boolean)fourth;
         // True only when the first flag is TRUE, the pending flag is not TRUE, and either the
         // total is exactly 0.0 or payment information is present. A null pending flag counts as
         // not pending. Example: (true, 5.0, null, false) gives false, and (true, 0.0, null,
         // false) gives true.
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
