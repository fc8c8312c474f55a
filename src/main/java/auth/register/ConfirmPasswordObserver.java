package auth.register;

import androidx.lifecycle.Observer;

import app.signup.ui.SignUpPasswordBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.authentication.signup.SignUpPasswordFragment;
import ui.DriversRemoteFactory;

/**
 * Shows the confirmed-password error from the view model on the confirm field.
 */
public final class ConfirmPasswordObserver implements Observer {
    public final SignUpPasswordFragment fragment;

    public ConfirmPasswordObserver(SignUpPasswordFragment signUpPasswordFragment) {
        this.fragment = signUpPasswordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SignUpPasswordFragment fragment = this.fragment;
        String confirmedPasswordError = (String) obj;
        SignUpPasswordFragment.Companion companion = SignUpPasswordFragment.Companion;
        j3.a0_2.e(fragment, "this$0");
        SignUpPasswordBinding signUpPasswordBinding = fragment.binding;
        // Binding is null before the view exists, and in that case this throws instead of updating
        // the field.
        if (signUpPasswordBinding == null) {
            j3.a0_2.o("binding");
            throw null;
        }
        TextInputLayout textInputLayout = signUpPasswordBinding.signUpConfirmedPasswordTextLayout;
        j3.a0_2.d(textInputLayout, "binding.signUpConfirmedPasswordTextLayout");
        j3.a0_2.d(confirmedPasswordError, "confirmedPasswordError");
        DriversRemoteFactory.setError(textInputLayout, confirmedPasswordError);
    }
}
