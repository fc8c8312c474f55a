package app.belsaro.login;

import core.UnitValue;
import functions.OneArgFunction;
import runtime.LambdaBase;

/**
 * Forwards a toggled boolean to the holder's password-display callback with this field's key; the
 * Boolean is unboxed, so null throws.
 */
public final class ConsentToggleSetter extends LambdaBase implements OneArgFunction<Boolean, UnitValue> {
    public final TextInputViewHolder viewHolder;
    public final String fieldKey;

    public ConsentToggleSetter(TextInputViewHolder textInputViewHolder, String fieldKey) {
        super(1);
        this.viewHolder = textInputViewHolder;
        this.fieldKey = fieldKey;
    }

    @Override
    public final UnitValue invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        this.viewHolder.onPasswordDisplayChanged.invoke(this.fieldKey, Boolean.valueOf(booleanValue));
        return UnitValue.INSTANCE;
    }
}
