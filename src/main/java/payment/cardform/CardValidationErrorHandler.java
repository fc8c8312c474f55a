/*
 * Handles a failed card-validation request. It records an analytics event made of the error
 * message and the card's billing state, then posts a display message to the view model's
 * errorMessage for the form to show.
 */
package payment.cardform;

import androidx.lifecycle.MutableLiveData;

import app.analytics.AnalyticsTracker;

import com.stripe.android.model.Card;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class CardValidationErrorHandler extends Lambda implements Function1 {
    public final PaymentViewModel viewModel;
    public final Card card;

    public CardValidationErrorHandler(PaymentViewModel paymentViewModel, Card card) {
        super(1);
        this.viewModel = paymentViewModel;
        this.card = card;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        String str;
        Intrinsics.checkNotNullParameter(th, "it");
        AnalyticsTracker trackerin = this.viewModel.tracker;
        String message = th.getMessage();
        // A throwable with no message falls back to the prepaid-card error text for tracking.
        if (message == null) {
            message = this.viewModel.resources.getString(R.string.prepaid_card_error);
            Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.prepaid_card_error)");
        }
        String addressState = this.card.getAddressState();
        // A card with no billing state is tracked with an empty string, so trackEvent never
        // receives null here.
        if (addressState == null) {
            addressState = "";
        }
        trackerin.trackEvent(message, addressState);
        MutableLiveData<String> errorMessage = this.viewModel.errorMessage;
        // The message is read a second time for display. When it is null, the same prepaid-card
        // resource text is posted.
        String message2 = th.getMessage();
        if (message2 != null) {
            str = message2;
        } else {
            str = this.viewModel.resources.getString(R.string.prepaid_card_error);
        }
        // postValue can be called from any thread; observers receive the value later on the main
        // thread.
        errorMessage.postValue(str);
        return Unit.INSTANCE;
    }
}
