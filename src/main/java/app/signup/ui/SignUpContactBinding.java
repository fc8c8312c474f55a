/*
 * Declares the views of the signup contact step and the RegisterViewModel they bind to: email,
 * phone and zip code inputs, each with its layout, plus an opt-in text. SignUpContactBindingImpl
 * fills these fields from the inflated layout and implements setViewModel.
 */
package app.signup.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.register.RegisterViewModel;

public abstract class SignUpContactBinding extends ViewDataBinding {

    public final TextView optInShortCodeText;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final TextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final TextInputEditText zipCodeInput;
    public final TextInputLayout zipCodeLayout;
    public RegisterViewModel viewModel;

    public SignUpContactBinding(Object _bindingComponent, View _root,
                                TextView optInShortCodeText, TextInputEditText emailInput, TextInputLayout emailLayout,
                                TextInputEditText phoneInput, TextInputLayout phoneLayout,
                                TextInputEditText zipCodeInput, TextInputLayout zipCodeLayout) {
        // The 1 reserves one observed-field slot in ViewDataBinding; SignUpContactBindingImpl uses
        // that slot to watch the optInShortCode live data.
        super(_bindingComponent, _root, 1);
        this.optInShortCodeText = optInShortCodeText;
        this.emailInput = emailInput;
        this.emailLayout = emailLayout;
        this.phoneInput = phoneInput;
        this.phoneLayout = phoneLayout;
        this.zipCodeInput = zipCodeInput;
        this.zipCodeLayout = zipCodeLayout;
    }

    /**
     * SignUpContactBindingImpl stores the model here, marks it dirty and schedules a rebind.
     */
    public abstract void setViewModel(RegisterViewModel viewModel);
}
