/*
 * Clears the view model's loading flag by posting false to isLoading whenever this Action is run,
 * for example as a terminal callback of an Rx chain.
 */
package payment.cardform;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ClearLoadingRunnable implements Action {
    public final PaymentViewModel viewModel;

    public ClearLoadingRunnable(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void run() {
        PaymentViewModel paymentViewModel = this.viewModel;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        // postValue rather than setValue, so this works from whatever thread runs the action.
        paymentViewModel.isLoading.postValue(Boolean.FALSE);
    }
}
