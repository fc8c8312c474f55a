/*
 * Adapts a one-argument Boolean callback into a call on the view holder's
 * onPasswordDisplayChanged, adding the field key bound at construction so the holder learns which
 * field changed.
 */
package app.belsaro.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConsentToggleSetter extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final TextInputViewHolder viewHolder;
    public final String fieldKey;

    public ConsentToggleSetter(TextInputViewHolder textInputViewHolder, String fieldKey) {
        super(1);
        this.viewHolder = textInputViewHolder;
        this.fieldKey = fieldKey;
    }

    @Override
    public final Unit invoke(Boolean bool) {
        // Unboxing means a null argument throws rather than being forwarded.
        boolean booleanValue = bool.booleanValue();
        this.viewHolder.onPasswordDisplayChanged.invoke(this.fieldKey, Boolean.valueOf(booleanValue));
        return Unit.INSTANCE;
    }
}
