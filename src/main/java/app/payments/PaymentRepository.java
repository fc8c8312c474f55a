package app.payments;

import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import ec0.b_2;
import ec0.u_2;

/**
 * Single results come back as u_2 and result-less operations as b_2, both created by the
 * implementation.
 */
public
interface PaymentRepository {
  u_2<PaymentInformation> fetchPaymentInformation();

  b_2 saveCard(String paymentId, String intentId, String paymentMethodId);

  u_2<Token> createToken(Card card);

  u_2<PaymentSource> createPaymentSource(Token token);

  b_2 deletePaymentSource(String paymentId);

  b_2 detachCard(String id);
}
