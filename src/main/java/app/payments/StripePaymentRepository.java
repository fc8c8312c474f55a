/*
 * Exposes the payment operations through RxJava types: card tokens are created with the Stripe
 * SDK, and every other operation is passed straight to remoteSource, which is the app.payment
 * repository and not the interface implemented here. Stripe and remoteSource are set once in the
 * constructor. No call depends on an earlier one, apart from callers passing a Token from
 * createToken into createPaymentSource.
 */
package app.payments;

import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import io.reactivex.Completable;
import io.reactivex.Single;



public final
class StripePaymentRepository implements PaymentRepository {
  public final Stripe stripe;
  public final app.payment.PaymentRepository remoteSource;

  public StripePaymentRepository(Stripe stripe, app.payment.PaymentRepository remoteSource) {
    this.stripe = stripe;
    this.remoteSource = remoteSource;
  }

  public final Single<Token> createToken(Card card) {
    // Creates the card token synchronously with Stripe when subscribed.
    CardTokenCallable callable = new CardTokenCallable(this, card);
    return Single.fromCallable(callable);
  }

  public final Single<PaymentInformation> fetchPaymentInformation() {
    return this.remoteSource.getPaymentInformation();
  }

  public final Completable saveCard(String paymentId, String intentId, String paymentMethodId) {
    return this.remoteSource.validatePaymentMethod(paymentId, intentId, paymentMethodId);
  }

  /**
   * Only the token id reaches remoteSource. A null token throws NullPointerException here, before
   * any Single exists, rather than as an error on subscription.
   */
  public final Single<PaymentSource> createPaymentSource(Token token) {
    return this.remoteSource.updatePaymentInfo(token.getId());
  }

  public final Completable deletePaymentSource(String paymentId) {
    return this.remoteSource.deletePaymentSource(paymentId);
  }

  public final Completable setDefaultPaymentSource(String id) {
    return this.remoteSource.setDefaultPaymentMethod(id);
  }
}
