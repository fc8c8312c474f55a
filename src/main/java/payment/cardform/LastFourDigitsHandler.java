/*
 * Takes loaded payment information and records in the view model whether its first payment account
 * lacks usable last-four card digits. PaymentSourceRequest later reads this flag to choose between
 * resetting tracking and starting a tracker session.
 */
package payment.cardform;

import com.welvolin.payment.data.models.PaymentAccount;
import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.text.StringsKt;

public final class LastFourDigitsHandler extends Lambda implements Function1 {
    public final PaymentViewModel viewModel;

    public LastFourDigitsHandler(PaymentViewModel paymentViewModel) {
        super(1);
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        PaymentInformation paymentInformation = (PaymentInformation) obj;
        Boolean bool;
        // Only the first account is inspected. An empty account list gives null and so leads to
        // TRUE.
        PaymentAccount account = CollectionsKt.firstOrNull(paymentInformation.getPaymentAccount());
        String str = null;
        if (account != null) {
            PaymentSource paymentSource = account.getPaymentSource();
            if (paymentSource != null) {
                str = paymentSource.getLastFourDigit();
            }
        }
        // A missing account, a missing source, null digits or "   " all yield TRUE. A value such
        // as "4242" yields FALSE.
        if (str == null || StringsKt.isBlank(str)) {
            bool = Boolean.TRUE;
        } else {
            bool = Boolean.FALSE;
        }
        // The field stays null until this runs. PaymentSourceRequest treats null like TRUE,
        // because only FALSE triggers resetTracking.
        this.viewModel.hasNoLastFourDigits = bool;
        return Unit.INSTANCE;
    }
}
