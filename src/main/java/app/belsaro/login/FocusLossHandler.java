/*
 * Turns a focus change into a FocusResult posted to the given LiveData, choosing between a field
 * message and a plain focus flag.
 */
package app.belsaro.login;

import androidx.lifecycle.MutableLiveData;

import kotlin.Unit;
import focus.FocusResult;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.ixlatec.ErrorMapping;

public final class FocusLossHandler extends Lambda implements Function1 {
    public final ErrorMapping error;
    public final MutableLiveData<FocusResult> result;
    public final String fieldId;


    @Override
    public final Object invoke(Object obj) {
        boolean isFocused = ((Boolean) obj);
        // Focus lost with no error mapping posts a Message for the field, or nothing when fieldId
        // is null. A focus gain, or any change while an error is present, posts a Flag with the
        // focus state.
        if (this.error == null && !isFocused) {
            String fieldId = this.fieldId;
            if (fieldId != null) {
                this.result.setValue(new FocusResult.Message(fieldId));
            }
        } else {
            this.result.setValue(new FocusResult.Flag(isFocused));
        }
        return Unit.INSTANCE;
    }


    public FocusLossHandler(ErrorMapping error, MutableLiveData<FocusResult> result, String fieldId) {
        super(1);
        this.error = error;
        this.result = result;
        this.fieldId = fieldId;
    }

}
