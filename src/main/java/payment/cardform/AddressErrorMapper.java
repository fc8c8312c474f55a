/*
 * Maps each address string to the error text shown under the address field. The result is an empty
 * string when the address has any non-whitespace character, otherwise the localized
 * invalid-address message read from the view model's resources.
 */
package payment.cardform;

import androidx.arch.core.util.Function;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

public final class AddressErrorMapper implements Function {
    public final PaymentViewModel viewModel;

    public AddressErrorMapper(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        PaymentViewModel paymentViewModel = this.viewModel;
        String address = (String) obj;
        Intrinsics.checkNotNullParameter(paymentViewModel, "this$0");
        // A null address makes this check throw, so the mapped source must only emit non-null
        // strings.
        Intrinsics.checkNotNullExpressionValue(address, "add");
        String error;
        // Blank means empty or all whitespace. For example, "" and "   " both produce the error
        // text, while "1 Main" produces "".
        if (!StringsKt.isBlank(address)) {
            error = "";
        } else {
            error = paymentViewModel.resources.getString(R.string.invalid_addr_error);
            Intrinsics.checkNotNullExpressionValue(error, "resources.getString(R.string.invalid_addr_error)");
        }
        return error;
    }
}
