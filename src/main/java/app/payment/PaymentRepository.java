package app.payment;

import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;

import ec0.b_2;
import ec0.u_2;

/**
 * Payment operations return lazy streams, so nothing reaches the network until a subscriber
 * subscribes.
 */
public interface PaymentRepository {
    u_2<PaymentInformation> getPaymentInformation();


    b_2 setDefaultPaymentMethod(String id);

    b_2 validatePaymentMethod(String fundingType, String stateAbbr, String zip);

    /**
     * The token is the payment token that gets attached to the account, and the stream emits the
     * saved source.
     */
    u_2<PaymentSource> updatePaymentInfo(String token);

    b_2 deletePaymentSource(String id);
}
