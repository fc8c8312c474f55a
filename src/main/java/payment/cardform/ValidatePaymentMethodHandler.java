/*
 * Receives a card token and starts the validation step of adding a card. It sends the card's
 * funding type, billing state and zip to the repository's saveCard call, with the loading flag
 * raised while the call runs. The subscription passes CardValidationErrorHandler and a
 * PaymentSourceRequest built with the same token to subscribeWithCallbacks, and the subscription
 * is kept in the view model's disposables.
 */
package payment.cardform;

import com.stripe.android.model.Card;
import com.stripe.android.model.CardFunding;
import com.stripe.android.model.Token;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.ObservableSubscriber;
import app.map.DisposableHelper;

import app.payments.PaymentRepository;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

public final class ValidatePaymentMethodHandler extends Lambda implements Function1 {
    public final PaymentViewModel viewModel;
    public final Card card;

    public ValidatePaymentMethodHandler(PaymentViewModel paymentViewModel, Card card) {
        super(1);
        this.viewModel = paymentViewModel;
        this.card = card;
    }

    @Override
    public final Object invoke(Object obj) {
        Token token = (Token) obj;
        String str;
        // The token's own card is preferred. The card this handler was built with is used only
        // when the token has none.
        Card card = token.getCard();
        if (card == null) {
            card = this.card;
        }
        PaymentViewModel paymentViewModel = this.viewModel;
        Objects.requireNonNull(paymentViewModel);
        // Throws if both the token's card and the stored card are null.
        Intrinsics.checkNotNullParameter(card, "paymentCard");
        PaymentRepository repository = paymentViewModel.repository;
        CardFunding funding = card.getFunding();
        String str2 = "unknown";
        // The enum name is lowercased with the root locale so device language cannot change the
        // letters; a constant named Debit becomes "debit". No funding gives "unknown".
        if (!(funding == null || (str = funding.name()) == null)) {
            str2 = str.toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str2, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        }
        // A missing state or zip is sent as an empty string rather than null.
        String addressState = card.getAddressState();
        if (addressState == null) {
            addressState = "";
        }
        String addressZip = card.getAddressZip();
        if (addressZip == null) {
            addressZip = "";
        }
        // The call is subscribed on io and observed on main. ShowLoadingConsumer and
        // ResetLoadingRunnable raise and clear isLoading around it.
        Completable completable = repository.saveCard(str2, addressState, addressZip).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new ShowLoadingConsumer(paymentViewModel)).doFinally(new ResetLoadingRunnable(paymentViewModel));
        Intrinsics.checkNotNullExpressionValue(completable, "repository.validatePaymentMethod(paymentCard.funding?.name?.lowercase()?:\"unknown\", paymentCard.addressState?:\"\", paymentCard.addressZip?:\"\")\n            .subscribeOn(Schedulers.io())\n            .observeOn(AndroidSchedulers.mainThread())\n            .doOnSubscribe { isLoading.postValue(true) }\n            .doFinally { isLoading.postValue(false) }");
        // The error handler gets the card that was actually sent, and PaymentSourceRequest gets
        // the original token for the next step.
        DisposableHelper.addTo(ObservableSubscriber.subscribeWithCallbacks(completable, new CardValidationErrorHandler(paymentViewModel, card), new PaymentSourceRequest(paymentViewModel, token)), paymentViewModel.disposables);
        return Unit.INSTANCE;
    }
}
