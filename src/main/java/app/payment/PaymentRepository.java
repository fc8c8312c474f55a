/*
 * Payment operations as RxJava 2 types. Two Singles read payment information or return the updated
 * source. Three Completables set the default method, validate one, or delete a source, signalling
 * only success or error.
 */
package app.payment;

import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface PaymentRepository {
    Single<PaymentInformation> getPaymentInformation();


    Completable setDefaultPaymentMethod(String id);

    Completable validatePaymentMethod(String fundingType, String stateAbbr, String zip);

    Single<PaymentSource> updatePaymentInfo(String token);

    Completable deletePaymentSource(String id);
}
