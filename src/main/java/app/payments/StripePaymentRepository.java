package app.payments;

import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;
import com.stripe.android.Stripe;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import ec0.b_2;
import ec0.u_2;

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

  public final u_2<Token> createToken(Card card) {
    // Creates the card token synchronously with Stripe when subscribed.
    CardTokenCallable callable = new CardTokenCallable(this, card);
    // The callable is wrapped so that Stripe is only called when the single is subscribed, not
    // when createToken returns.
    u_2 single = RxJavaPlugins.onAssembly(new i_2(callable));
    return single;
  }

  public final u_2<PaymentInformation> fetchPaymentInformation() {
    return this.remoteSource.getPaymentInformation();
  }

  public final b_2 saveCard(String paymentId, String intentId, String paymentMethodId) {
    return this.remoteSource.validatePaymentMethod(paymentId, intentId, paymentMethodId);
  }

  public final u_2<PaymentSource> createPaymentSource(Token token) {
    // Only the token's id is sent to the remote source.
    return this.remoteSource.updatePaymentInfo(token.getId());
  }

  public final b_2 deletePaymentSource(String paymentId) {
    return this.remoteSource.deletePaymentSource(paymentId);
  }

  /**
   * Detaching a card is done by setting the given id as the default payment method.
   */
  public final b_2 detachCard(String id) {
    return this.remoteSource.setDefaultPaymentMethod(id);
  }
}
