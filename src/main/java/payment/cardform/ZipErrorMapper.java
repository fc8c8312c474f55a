/*
 * Maps a zip input to "" when ComponentDefaults.isValidZip accepts it, otherwise to the localized
 * invalid-zip message. PaymentViewModel uses it to build zipErrorLive.
 */
package payment.cardform;

import androidx.arch.core.util.Function;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.internal.Intrinsics;

import app.concurrent.ComponentDefaults;

public final class ZipErrorMapper implements Function {
    public final PaymentViewModel viewModel;

    public ZipErrorMapper(PaymentViewModel paymentViewModel) {
        this.viewModel = paymentViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        String zip = (String) obj;
        Intrinsics.checkNotNullParameter(this.viewModel, "this$0");
        // The same isValidZip check also gates formValid, so a zip with no error text never blocks
        // validity by itself.
        if (ComponentDefaults.isValidZip(zip)) {
            return "";
        }
        String error = this.viewModel.resources.getString(R.string.invalid_zip_error);
        Intrinsics.checkNotNullExpressionValue(error, "resources.getString(R.string.invalid_zip_error)");
        return error;
    }
}
