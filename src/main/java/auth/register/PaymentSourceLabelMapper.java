/*
 * Maps payment information to a short label for its first payment account, and offers a shared
 * helper for logging errors.
 */
package auth.register;

import android.util.Log;

import com.welvolin.payment.data.models.PaymentAccount;
import com.welvolin.payment.data.models.PaymentInformation;
import com.welvolin.payment.data.models.PaymentSource;
import androidx.arch.core.util.Function;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentSourceLabelMapper implements Function {
    public static final PaymentSourceLabelMapper INSTANCE = new PaymentSourceLabelMapper();

    // Null-checks the throwable under the given parameter name, then logs it under the tag.
    public static void logError(Throwable e, String parameterName, String tag) {
        Intrinsics.checkNotNullParameter(e, parameterName);
        Log.e(tag, e.toString());
    }

    @Override
    public Object apply(Object paymentInformation) {
        PaymentInformation paymentInfo = (PaymentInformation) paymentInformation;
        // Only the first account counts. An empty account list yields no account and so the empty
        // label.
        PaymentAccount paymentAccount = kotlin.collections.CollectionsKt.firstOrNull(paymentInfo.getPaymentAccount());
        if (paymentAccount != null) {
            PaymentSource paymentSource = paymentAccount.getPaymentSource();
            if (paymentSource != null) {
                // Example: brand X with last four digits 1234 gives "X **1234".
                String paymentSourceLabel = paymentSource.getBrand() + " **" + paymentSource.getLastFourDigit();
                // Concatenation never yields null (null parts print as "null"), so any present
                // source returns here.
                if (paymentSourceLabel != null) {
                    return paymentSourceLabel;
                }
            }
        }
        return "";
    }
}
