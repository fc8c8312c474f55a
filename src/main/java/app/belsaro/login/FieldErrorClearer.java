/*
 * Focus-loss callback for one form field: it calls the view holder's onBlur with the field key and
 * sets the error from the returned state, a message or null, on the row's textInput view.
 */
package app.belsaro.login;

import com.belsaro.R;
import com.belsaro.ui.components.BelsaroFloatingHintEditText;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FieldErrorClearer extends Lambda<Unit> implements Function0<Unit> {
    public final TextInputViewHolder viewHolder;
    public final String fieldKey;

    public FieldErrorClearer(TextInputViewHolder textInputViewHolder, String fieldKey) {
        super(0);
        this.viewHolder = textInputViewHolder;
        this.fieldKey = fieldKey;
    }

    @Override
    public final Unit invoke() {
        ((BelsaroFloatingHintEditText) this.viewHolder.itemView.findViewById(R.id.textInput)).setErrorText(this.viewHolder.onBlur.invoke(this.fieldKey).error);
        return Unit.INSTANCE;
    }
}
