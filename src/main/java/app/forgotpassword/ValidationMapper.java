/*
 * Maps a form field's text to an error message, with "" meaning valid. The index picks both the
 * field and the type that target is cast to.
 */
package app.forgotpassword;

import payment.cardform.PaymentViewModel;

import androidx.arch.core.util.Function;

import com.lanletor.hyrecarandroid.R;

import kotlin.text.StringsKt;

/** Shared validation mapper; the index selects which form field is validated. */
public final class ValidationMapper implements Function {
    public final int index;
    /**
     * A ForgotPasswordViewModel for index 0 and a PaymentViewModel otherwise; a mismatch throws
     * ClassCastException in apply.
     */
    public final Object target;

    @Override
    public final Object apply(Object input) {
        int index = this.index;
        String result = "";
        switch (index) {
            case 0: {
                ForgotPasswordViewModel viewModel = (ForgotPasswordViewModel) target;
                String email = (String) input;
                return !viewModel.emailValidator.isValid(email) ? viewModel.forgotPasswordRequest.getEmail_error_text() : result;
            }
            default: {
                PaymentViewModel viewModel = (PaymentViewModel) target;
                String city = (String) input;
                // Empty or whitespace-only city text, such as "  ", gets the invalid city message
                // from the view model's resources.
                if (StringsKt.isBlank(city)) {
                    result = viewModel.resources.getString(R.string.invalid_city_error);
                }
                return result;
            }
        }
    }

    public ValidationMapper(Object target, int index) {
        this.index = index;
        this.target = target;
    }
}
