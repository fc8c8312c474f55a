/*
 * Posts loaded payment information into the view model. From there it feeds hasPaymentInfo and the
 * canSubmit predicate, where a non-null value allows submitting even when the total is not zero.
 */
package app.bgc.checkout;

import com.welvolin.payment.data.models.PaymentInformation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PaymentInfoHandler extends Lambda implements Function1 {
      public final CheckoutViewModel viewModel;

      @Override
      public final Object invoke(Object value) {
         PaymentInformation paymentInformation = (PaymentInformation)value;
         this.viewModel.paymentInformationLiveData.postValue(paymentInformation);
         return Unit.INSTANCE;
      }

      public PaymentInfoHandler(CheckoutViewModel viewModel) {
         super(1);
         this.viewModel = viewModel;
      }
   }
