package app.payments;

import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import io.reactivex.Completable;
import io.reactivex.Single;

/**
 * Single results come back as Single and result-less operations as Completable, both created by the
 * implementation.
 */
public
interface PaymentRepository {
  Single<PaymentInformation> fetchPaymentInformation();

  Completable saveCard(String paymentId, String intentId, String paymentMethodId);

  Single<Token> createToken(Card card);

  Single<PaymentSource> createPaymentSource(Token token);

  Completable deletePaymentSource(String paymentId);

  Completable setDefaultPaymentSource(String id);
}
