/*
 * Runs as the completion step after card validation. It clears the posted error, picks a tracker
 * call based on the last-four-digits flag, then asks the repository to create a payment source
 * from the token. The request is subscribed with PaymentSourceErrorHandler for failure and
 * PaymentSourceSuccessHandler for the created source.
 */
package payment.cardform;

import com.stripe.android.model.Token;

import io.reactivex.Single;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.ObservableSubscriber;
import app.map.DisposableHelper;

import app.bgc.data.CallbackAdapter;
import app.booking.ResetFlagRunnable;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class PaymentSourceRequest extends Lambda implements Function0 {
    public final PaymentViewModel viewModel;
    public final Token token;

    public PaymentSourceRequest(PaymentViewModel paymentViewModel, Token token) {
        super(0);
        this.viewModel = paymentViewModel;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        // Posting "" clears any earlier error text before the new request starts.
        this.viewModel.errorMessage.postValue("");
        PaymentViewModel paymentViewModel = this.viewModel;
        Token token = this.token;
        // Both checks throw when the view model or the token is null, before any tracking or
        // network work starts.
        Objects.requireNonNull(paymentViewModel);
        Intrinsics.checkNotNullParameter(token, "token");
        // Only an explicit FALSE resets tracking. TRUE, or a flag still null because no payment
        // information has loaded, starts a session instead.
        if (Intrinsics.areEqual(paymentViewModel.hasNoLastFourDigits, Boolean.FALSE)) {
            paymentViewModel.tracker.resetTracking();
        } else {
            paymentViewModel.tracker.onSessionStart();
        }
        // The repository call is subscribed on the io scheduler and its results are observed on
        // the main thread. CallbackAdapter runs on subscribe and ResetFlagRunnable runs when the
        // Single finishes.
        Single single = paymentViewModel.repository.createPaymentSource(token).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new CallbackAdapter(paymentViewModel, 1)).doFinally(new ResetFlagRunnable(paymentViewModel, 1));
        Intrinsics.checkNotNullExpressionValue(single, "repository.createPaymentSource(token)\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe { isLoading.postValue(true) }\n            .doFinally { isLoading.postValue(false) }");
        // Adding the subscription to the view model's disposables lets it be disposed together
        // with the view model's other Rx work.
        DisposableHelper.addTo(ObservableSubscriber.subscribeSingle(single, new PaymentSourceErrorHandler(paymentViewModel, token), new PaymentSourceSuccessHandler(paymentViewModel)), paymentViewModel.disposables);
        return Unit.INSTANCE;
    }
}
