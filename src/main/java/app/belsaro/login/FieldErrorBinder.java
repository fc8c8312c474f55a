/*
 * Text-change callback for one form field. It passes the new value and the field key to the view
 * holder's onValueChanged, takes the error from the returned AuthTextFieldData and sets it on the
 * row's textInput view.
 */
package app.belsaro.login;

import kotlin.jvm.internal.Intrinsics;
import com.belsaro.R;
import com.belsaro.ui.components.BelsaroFloatingHintEditText;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FieldErrorBinder extends Lambda<Unit> implements Function1<String, Unit> {
    public final TextInputViewHolder viewHolder;
    public final String fieldKey;

    public FieldErrorBinder(TextInputViewHolder textInputViewHolder, String fieldKey) {
        super(1);
        this.viewHolder = textInputViewHolder;
        this.fieldKey = fieldKey;
    }

    @Override
    public final Unit invoke(String value) {
        // The value must be non-null; a null throws before onValueChanged is reached, so no state
        // changes.
        Intrinsics.checkParameterIsNotNull(value, "value");
        BelsaroFloatingHintEditText belsaroFloatingHintEditText = (BelsaroFloatingHintEditText) this.viewHolder.itemView.findViewById(R.id.textInput);
        String error = this.viewHolder.onValueChanged.invoke(this.fieldKey, value).error;
        belsaroFloatingHintEditText.setErrorText(error);
        return Unit.INSTANCE;
    }
}
