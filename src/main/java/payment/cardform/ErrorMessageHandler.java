/*
 * Error callback that shows a throwable's message through the view model's snackbar notifier.
 */
package payment.cardform;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ErrorMessageHandler extends Lambda implements Function1 {
    public final PaymentViewModel viewModel;

    public ErrorMessageHandler(PaymentViewModel paymentViewModel) {
        super(1);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(th, "it");
        String message = th.getMessage();
        // A throwable without a message is dropped silently: nothing is shown and Unit is still
        // returned.
        if (message != null) {
            this.viewModel.snackbar.showError(message);
        }
        return Unit.INSTANCE;
    }
}
