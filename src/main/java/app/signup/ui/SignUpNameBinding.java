/*
 * Declares the first and last name inputs and layouts of the signup name step, and the
 * RegisterViewModel they bind to. SignUpNameBindingImpl fills these fields and implements
 * setViewModel.
 */
package app.signup.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import auth.register.RegisterViewModel;

public abstract class SignUpNameBinding extends ViewDataBinding {

    public final TextInputEditText firstNameInput;
    public final TextInputLayout firstNameLayout;
    public final TextInputEditText lastNameInput;
    public final TextInputLayout lastNameLayout;
    public RegisterViewModel viewModel;

    public SignUpNameBinding(Object _bindingComponent, View _root,
                             TextInputEditText firstNameInput, TextInputLayout firstNameLayout,
                             TextInputEditText lastNameInput, TextInputLayout lastNameLayout) {
        // The 0 means no observable fields are tracked, so model changes reach the views only
        // through setViewModel or invalidateAll.
        super(_bindingComponent, _root, 0);
        this.firstNameInput = firstNameInput;
        this.firstNameLayout = firstNameLayout;
        this.lastNameInput = lastNameInput;
        this.lastNameLayout = lastNameLayout;
    }

    public abstract void setViewModel(RegisterViewModel viewModel);
}
