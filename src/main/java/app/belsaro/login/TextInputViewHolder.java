package app.belsaro.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsaro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ixlatec.FieldType;

/**
 * Text-based holder. Used to render input for other fields than phones or drop-downs, which could
 * effectively be of any type other than phone or selector.
 *
 * E.g., that includes passwords, emails, numbers, etc.
 */
public final class TextInputViewHolder extends RecyclerView.ViewHolder {

    /**
     * Always null; it is referenced only to reach the static members.
     */
    public static final TextInputViewHolder companion = null;

    /**
     * Doubles as the adapter's view type and must differ from the phone and selector layout ids.
     */
    public static final int layoutId = R.layout.arg_auth_form_text_based_input;

    /**
     * Op called upon updating the text input's value.
     *
     * @see TextValueSetter
     */
    public final Function2<String, String, AuthTextFieldData> onValueChanged;

    /**
     * Op called when the text input loses focus.
     *
     * @see TextBlurHandler
     */
    public final Function1<String, AuthTextFieldData> onBlur;

    /**
     * Op called when a password field's reveal state changes.
     *
     * @see PasswordDisplayListener
     */
    public final Function2<String, Boolean, Unit> onPasswordDisplayChanged;


    public TextInputViewHolder(View view, Function2<? super String, ? super String, AuthTextFieldData> onValueChanged, Function1<? super String, AuthTextFieldData> onBlur, Function2<? super String, ? super Boolean, Unit> onPasswordDisplayChanged) {
        super(view);
        this.onValueChanged = (Function2<String, String, AuthTextFieldData>) onValueChanged;
        this.onBlur = (Function1<String, AuthTextFieldData>) onBlur;
        this.onPasswordDisplayChanged = (Function2<String, Boolean, Unit>) onPasswordDisplayChanged;
    }

    /**
     * Maps FieldType ordinals for the input type choice: EMAIL is 1, NUMBER is 2 and PASSWORD is
     * 3. Every other type stays 0, which onBindViewHolder treats as plain text.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[FieldType.values().length];
            mapping[FieldType.EMAIL.ordinal()] = 1;
            mapping[FieldType.NUMBER.ordinal()] = 2;
            mapping[FieldType.PASSWORD.ordinal()] = 3;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
