package app.belsaro.login;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belsaro.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Phone number input holder.
 */
public final class PhoneInputViewHolder extends RecyclerView.ViewHolder {

    /**
     * Always null; it is referenced only to reach the static members.
     */
    public static final PhoneInputViewHolder companion = null;

    /**
     * Doubles as the adapter's view type, which onCreateViewHolder inflates as a layout. It must
     * stay distinct from the other holders' layout ids.
     */
    public static final int layoutId = R.layout.arg_auth_form_phone_input;

    public final String phoneCountryId;

    /**
     * Op called upon updating the phone input's value.
     * @see PhoneValueSetter
     */
    public final Function2<String, String, AuthTextFieldData> onPhoneChanged;

    /**
     * Op called when the phone input loses focus.
     * @see PhoneBlurErrorUpdater
     */
    public final Function1<String, AuthTextFieldData> onBlur;

    /**
     * Op called when the phone input's locale flag button is clicked.
     */
    public final Function0<Unit> onFlagClick;

    public PhoneInputViewHolder(View view, String phoneCountryId, Function2<? super String, ? super String, AuthTextFieldData> onPhoneChanged, Function1<? super String, AuthTextFieldData> onBlur, Function0<Unit> onFlagClick) {
        super(view);
        // Only phoneCountryId and onFlagClick are null-checked; the two callbacks are stored as
        // given.
        Intrinsics.checkNotNullParameter(phoneCountryId, "phoneCountryId");
        Intrinsics.checkNotNullParameter(onFlagClick, "handleCountryFlagClick");
        this.phoneCountryId = phoneCountryId;
        this.onPhoneChanged = (Function2<String, String, AuthTextFieldData>) onPhoneChanged;
        this.onBlur = (Function1<String, AuthTextFieldData>) onBlur;
        this.onFlagClick = onFlagClick;
    }
}
