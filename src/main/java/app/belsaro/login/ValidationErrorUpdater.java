/*
 * Runs on each phone number change. It passes the bound field key and the new number to the
 * holder's onPhoneChanged, which reaches AuthFormAdapter.setValueFor, and shows the returned error
 * on the input.
 */
package app.belsaro.login;

import com.belsaro.ui.components.BelsaroPhoneNumEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class ValidationErrorUpdater extends Lambda implements Function1 {
    public final BelsaroPhoneNumEditText phoneInput;
    /**
     * The phone holder whose onPhoneChanged callback receives each new value.
     */
    public final PhoneInputViewHolder validator;
    public final String fieldId;


    @Override
    public final Object invoke(Object obj) {
        String phone = (String) obj;
        Intrinsics.checkNotNullParameter(phone, "it");
        // The error shown is taken from the field state that setValueFor returns after storing
        // this number.
        this.phoneInput.setValidationErrorText(this.validator.onPhoneChanged.invoke(this.fieldId, phone).error);
        return Unit.INSTANCE;
    }

    public ValidationErrorUpdater(BelsaroPhoneNumEditText phoneInput, PhoneInputViewHolder validator, String fieldId) {
        super(1);
        this.phoneInput = phoneInput;
        this.validator = validator;
        this.fieldId = fieldId;
    }
}
