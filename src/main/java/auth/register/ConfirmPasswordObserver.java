/*
 * Shows the confirm-password error carried by an observed value on the fragment's verify-password
 * input layout.
 */
package auth.register;

import androidx.lifecycle.Observer;

import app.signup.ui.SignUpPasswordBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.authentication.signup.SignUpPasswordFragment;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmPasswordObserver implements Observer {
    public final SignUpPasswordFragment fragment;

    public ConfirmPasswordObserver(SignUpPasswordFragment signUpPasswordFragment) {
        this.fragment = signUpPasswordFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SignUpPasswordFragment fragment = this.fragment;
        // Each emitted value is cast to String, so a non-String emission fails with a
        // ClassCastException.
        String confirmedPasswordError = (String) obj;
        SignUpPasswordFragment.Companion companion = SignUpPasswordFragment.Companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SignUpPasswordBinding signUpPasswordBinding = fragment.binding;
        // If the fragment's binding has not been set yet, this throws an
        // UninitializedPropertyAccessException instead of touching the UI, and the throw after it
        // is never reached.
        if (signUpPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextInputLayout textInputLayout = signUpPasswordBinding.verifyPasswordLayout;
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "binding.signUpConfirmedPasswordTextLayout");
        // A null emission throws a NullPointerException here, before setError is called.
        Intrinsics.checkNotNullExpressionValue(confirmedPasswordError, "confirmedPasswordError");
        textInputLayout.setError(confirmedPasswordError);
    }
}
