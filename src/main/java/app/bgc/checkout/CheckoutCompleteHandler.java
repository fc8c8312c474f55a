/*
 * Handles a finished submission by first asking the view model's navigator to show success, then
 * recording the submission through the view model's settings service.
 */
package app.bgc.checkout;

import app.driver.DriverVerificationStatus;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class CheckoutCompleteHandler extends Lambda implements Function1 {
      public final CheckoutViewModel viewModel;

      @Override
      public final Object invoke(Object value) {
         DriverVerificationStatus status = (DriverVerificationStatus)value;
         CheckoutViewModel viewModel = this.viewModel;
         viewModel.paymentApi.showSuccess();
         viewModel.licenseService.trackBgcSubmitted();
         return Unit.INSTANCE;
      }

      public CheckoutCompleteHandler(CheckoutViewModel viewModel) {
         super(1);
         this.viewModel = viewModel;
      }
   }
