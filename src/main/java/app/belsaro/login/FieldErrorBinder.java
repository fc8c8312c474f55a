package app.belsaro.login;

import checks.Checks;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroFloatingHintEditText;
import core.UnitValue;
import functions.OneArgFunction;
import runtime.LambdaBase;

/**
 * Called with each new value of a text field; the view holder's value callback stores it and
 * returns the field's current state, whose error is shown at once, so an empty error clears the
 * message.
 */
public final class FieldErrorBinder extends LambdaBase implements OneArgFunction<String, UnitValue> {
    public final TextInputViewHolder viewHolder;
    public final String fieldKey;

    public FieldErrorBinder(TextInputViewHolder textInputViewHolder, String fieldKey) {
        super(1);
        this.viewHolder = textInputViewHolder;
        this.fieldKey = fieldKey;
    }

    @Override
    public final UnitValue invoke(String value) {
        Checks.checkParameterIsNotNull(value, "value");
        BelsaroFloatingHintEditText belsaroFloatingHintEditText = (BelsaroFloatingHintEditText) this.viewHolder.itemView.findViewById(R.id.textInput);
        // The cast to AuthTextFieldData fails if the value callback returns any other type.
        String error = ((AuthTextFieldData) this.viewHolder.onValueChanged.invoke(this.fieldKey, value)).error;
        belsaroFloatingHintEditText.setErrorText(error);
        return UnitValue.INSTANCE;
    }
}
