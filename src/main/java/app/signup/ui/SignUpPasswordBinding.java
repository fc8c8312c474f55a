/*
 * Declares the views of the signup password step and the RegisterViewModel they bind to. These are
 * the password and verify inputs, the verify layout, a recommendation block with letter, number
 * and symbol texts, a requirements text and a strength text. SignUpPasswordBindingImpl fills the
 * fields and implements setViewModel.
 */
package app.signup.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.register.RegisterViewModel;

public abstract class SignUpPasswordBinding extends ViewDataBinding {

    public final TextInputEditText verifyPasswordInput;
    public final TextInputLayout verifyPasswordLayout;
    public final TextInputEditText passwordInput;
    public final LinearLayout recommendLayout;
    public final TextView recommendLettersText;
    public final TextView recommendNumberText;
    public final TextView recommendSymbolText;
    public final TextView requirementsText;
    public final TextView strengthText;
    public RegisterViewModel viewModel;

    /**
     * Parameters follow the field order, with recommendNumberText before recommendSymbolText.
     * Swapping two TextView arguments still compiles but wires the wrong view.
     */
    public SignUpPasswordBinding(Object _bindingComponent, View _root, TextInputEditText verifyPasswordInput, TextInputLayout verifyPasswordLayout, TextInputEditText passwordInput, LinearLayout recommendLayout, TextView recommendLettersText, TextView recommendNumberText, TextView recommendSymbolText, TextView requirementsText, TextView strengthText) {
        // Zero observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.verifyPasswordInput = verifyPasswordInput;
        this.verifyPasswordLayout = verifyPasswordLayout;
        this.passwordInput = passwordInput;
        this.recommendLayout = recommendLayout;
        this.recommendLettersText = recommendLettersText;
        this.recommendNumberText = recommendNumberText;
        this.recommendSymbolText = recommendSymbolText;
        this.requirementsText = requirementsText;
        this.strengthText = strengthText;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);
}
