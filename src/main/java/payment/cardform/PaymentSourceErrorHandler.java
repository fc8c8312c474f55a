/*
 * Handles failure of the create-payment-source request. It tracks an analytics event, logs the
 * error to ErrorLogger, and shows the error's message in the snackbar when there is one.
 */
package payment.cardform;

import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import logging.ErrorLogger;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import app.analytics.AnalyticsTracker;

public final class PaymentSourceErrorHandler extends Lambda implements Function1 {
    public final PaymentViewModel viewModel;
    public final Token token;

    public PaymentSourceErrorHandler(PaymentViewModel paymentViewModel, Token token) {
        super(1);
        this.viewModel = paymentViewModel;
        this.token = token;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Card card;
        Intrinsics.checkNotNullParameter(th, "it");
        AnalyticsTracker analyticsTracker = this.viewModel.tracker;
        // The localized message is used for tracking, while the plain message is used for display.
        // Each is read separately.
        String localizedMessage = th.getLocalizedMessage();
        if (localizedMessage == null) {
            localizedMessage = "";
        }
        String str = null;
        Token token = this.token;
        // The token, its card or the card's state may each be absent. Any missing link yields an
        // empty state string.
        if (!(token == null || (card = token.getCard()) == null)) {
            str = card.getAddressState();
        }
        if (str == null) {
            str = "";
        }
        analyticsTracker.trackEvent(localizedMessage, str);
        ErrorLogger.log("Payment Source Error", th.toString());
        String message = th.getMessage();
        // With no message nothing is shown, although tracking and logging have already run.
        if (message != null) {
            this.viewModel.snackbar.showError(message);
        }
        return Unit.INSTANCE;
    }
}
