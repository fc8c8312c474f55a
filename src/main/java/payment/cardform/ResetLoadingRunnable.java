/*
 * Posts false to the view model's isLoading. ValidatePaymentMethodHandler runs it in doFinally,
 * which fires after success, error or disposal.
 */
package payment.cardform;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ResetLoadingRunnable implements Action {
    public final PaymentViewModel viewModel;

    public ResetLoadingRunnable(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        MutableLiveData<Boolean> loading = this.viewModel.isLoading;
        Boolean bool = Boolean.FALSE;
        // postValue lets this run on whichever thread ends the chain. Observers see the change on
        // the main thread.
        loading.postValue(bool);
    }
}
