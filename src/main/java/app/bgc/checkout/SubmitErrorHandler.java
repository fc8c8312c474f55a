/*
 * Handles a failed submission. It posts the throwable's message to the view model's errorMessage,
 * then records exactly one failure event through the settings service. A
 * SubmitFileLicenseException is tracked with its own code and message, with a null for either
 * replaced by an empty string. Any other throwable is tracked under the code "LOCAL".
 */
package app.bgc.checkout;

import com.welvolin.bgc.data.SubmitFileLicenseException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import bgc.analytics.AppSettings;

import kotlin.Unit;

public final class SubmitErrorHandler extends Lambda implements Function1 {
      public final CheckoutViewModel viewModel;

      @Override
      public final Object invoke(Object error) {
         Throwable throwable = (Throwable)error;
         CheckoutViewModel viewModel = this.viewModel;
         // Stays null unless the license branch runs, which keeps the two tracking calls mutually
         // exclusive.
         SubmitFileLicenseException reported = null;
         // A throwable without a message posts null here.
         viewModel.errorMessage.postValue(throwable.getMessage());
         SubmitFileLicenseException licenseError;
         if (throwable instanceof SubmitFileLicenseException) {
            licenseError = (SubmitFileLicenseException)throwable;
         } else {
            licenseError = null;
         }

         if (licenseError != null) {
            AppSettings service = viewModel.licenseService;
            String code = licenseError.code;
            String empty = "";
            if (code == null) {
               code = "";
            }

            String rawMessage = licenseError.getMessage();
            String message = rawMessage;
            if (rawMessage == null) {
               message = empty;
            }

            service.trackBgcFailure(code, message);
            reported = licenseError;
         }

         // Anything that is not a license submission error is reported as a local failure.
         if (reported == null) {
            // String.valueOf turns a null localized message into the text "null", whereas the
            // license branch substitutes an empty string.
            viewModel.licenseService.trackBgcFailure("LOCAL", String.valueOf(throwable.getLocalizedMessage()));
         }

         return Unit.INSTANCE;
      }

      public SubmitErrorHandler(CheckoutViewModel viewModel) {
         super(1);
         this.viewModel = viewModel;
      }
   }
