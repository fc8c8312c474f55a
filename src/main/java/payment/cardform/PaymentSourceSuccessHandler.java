/*
 * Runs when a payment source has been created. It passes the source id to the tracker, then either
 * navigates back or hands the source to ResultPoster, depending on the view model's
 * useAlternateFlow flag.
 */
package payment.cardform;

import com.welvolin.payment.data.models.PaymentSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class PaymentSourceSuccessHandler extends Lambda implements Function1 {
    public final PaymentViewModel viewModel;

    public PaymentSourceSuccessHandler(PaymentViewModel paymentViewModel) {
        super(1);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentSource paymentSource = (PaymentSource) obj;
        // The source's id is the value passed to setUserEmail.
        this.viewModel.tracker.setUserEmail(paymentSource.getId());
        PaymentViewModel paymentViewModel = this.viewModel;
        // useAlternateFlow is a plain field that defaults to false, so sendResult runs unless
        // something sets the flag first.
        if (paymentViewModel.useAlternateFlow) {
            paymentViewModel.navigator.goBack();
        } else {
            paymentViewModel.androidHelper.sendResult(paymentSource);
        }
        return Unit.INSTANCE;
    }
}
