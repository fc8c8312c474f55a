/*
 * Runs when a bound phone input loses focus. It calls the holder's onBlur with the field key,
 * which reaches AuthFormAdapter.handleBlur, and shows the returned error on that input.
 */
package app.belsaro.login;

import com.belsaro.ui.components.BelsaroPhoneNumEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneBlurErrorUpdater extends Lambda implements Function0 {
    public final BelsaroPhoneNumEditText phoneInput;
    public final PhoneInputViewHolder holder;
    public final String fieldId;


    @Override
    public final Object invoke() {
        // fieldId and phoneInput are fixed at bind time, so the error lands on the view bound to
        // that field.
        this.phoneInput.setValidationErrorText(this.holder.onBlur.invoke(this.fieldId).error);
        return Unit.INSTANCE;
    }

    public PhoneBlurErrorUpdater(BelsaroPhoneNumEditText phoneInput, PhoneInputViewHolder holder, String fieldId) {
        super(0);
        this.phoneInput = phoneInput;
        this.holder = holder;
        this.fieldId = fieldId;
    }

}
