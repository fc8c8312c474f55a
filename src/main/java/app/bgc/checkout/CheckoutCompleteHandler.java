package app.bgc.checkout;

import app.driver.DriverVerificationStatus;

import functions.BroadcastFunction;

import lambdas.LambdaBase;

import core.Unit;

/**
 * On completion shows success and reports success; the status value is cast but not otherwise
 * used.
 */
public final class CheckoutCompleteHandler extends LambdaBase implements BroadcastFunction {
      public final CheckoutViewModel viewModel;

      @Override
      public final Object invoke(Object value) {
         DriverVerificationStatus status = (DriverVerificationStatus)value;
         CheckoutViewModel viewModel = this.viewModel;
         // Success is shown before it is reported to the license service.
         viewModel.paymentApi.showSuccess();
         viewModel.licenseService.reportSuccess();
         return Unit.INSTANCE;
      }

      public CheckoutCompleteHandler(CheckoutViewModel viewModel) {
         super(1);
         this.viewModel = viewModel;
      }
   }
