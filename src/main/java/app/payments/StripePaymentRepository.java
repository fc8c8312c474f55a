package app.payments;

import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import io.reactivex.Completable;
import io.reactivex.Single;

import io.reactivex.plugins.RxJavaPlugins;

import paymentremote.PaymentRemoteSource;

import sc0.i_2;

public final
class StripePaymentRepository implements PaymentRepository {
  public final Stripe stripe;
  public final PaymentRemoteSource remoteSource;

  public StripePaymentRepository(Stripe stripe, PaymentRemoteSource remoteSource) {
    this.stripe = stripe;
    this.remoteSource = remoteSource;
  }

  public final Single<Token> createToken(Card card) {
    // Creates the card token synchronously with Stripe when subscribed.
    CardTokenCallable callable = new CardTokenCallable(this, card);
    // The callable is wrapped so that Stripe is only called when the single is subscribed, not
    // when createToken returns.
    Single single = RxJavaPlugins.onAssembly(new i_2(callable));
    return single;
  }

  public final Single<PaymentInformation> fetchPaymentInformation() {
    return this.remoteSource.getPaymentInformation();
  }

  public final Completable saveCard(String paymentId, String intentId, String paymentMethodId) {
    return this.remoteSource.validatePaymentMethod(paymentId, intentId, paymentMethodId);
  }

  public final Single<PaymentSource> createPaymentSource(Token token) {
    // Only the token's id is sent to the remote source.
    return this.remoteSource.updatePaymentInfo(token.getId());
  }

  public final Completable deletePaymentSource(String paymentId) {
    return this.remoteSource.deletePaymentSource(paymentId);
  }

  /**
   * Detaching a card is done by setting the given id as the default payment method.
   */
  public final Completable detachCard(String id) {
    return this.remoteSource.setDefaultPaymentMethod(id);
  }
}
