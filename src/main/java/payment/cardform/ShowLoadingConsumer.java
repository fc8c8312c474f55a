/*
 * Subscription callback that posts true to isLoading. ValidatePaymentMethodHandler passes it to
 * doOnSubscribe and pairs it with ResetLoadingRunnable.
 */
package payment.cardform;

import io.reactivex.disposables.Disposable;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ShowLoadingConsumer implements Consumer {
    public final PaymentViewModel viewModel;

    public ShowLoadingConsumer(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public final void accept(Object obj) {
        PaymentViewModel paymentViewModel = this.viewModel;
        Disposable disposable = (Disposable) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        // postValue works from any thread and delivers the value on the main thread.
        paymentViewModel.isLoading.postValue(Boolean.TRUE);
    }
}
