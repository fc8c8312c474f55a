/*
 * Declares the views of a two-field text-input form: a header text and two edit fields, each with
 * its input layout. Subclasses connect the form to a LoginFormViewModel through setViewModel.
 */
package app.signup.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.auth.di2.LoginFormViewModel;

public abstract class TextInputBindingBase extends ViewDataBinding {
    public final TextView headerText;
    public final TextInputEditText firstInput;
    public final TextInputLayout firstInputLayout;
    public final TextInputEditText secondInput;
    public final TextInputLayout secondInputLayout;

    /**
     * Not final, so the subclass's setViewModel can replace it after construction.
     */
    public LoginFormViewModel viewModel;

    public abstract void setViewModel(LoginFormViewModel viewModel);

    /**
     * Arguments are stored by position, so a subclass must pass the header first, then each field
     * followed by its layout.
     */
    public TextInputBindingBase(Object obj, View view, TextView textView, TextInputEditText firstInput, TextInputLayout firstInputLayout, TextInputEditText secondInput, TextInputLayout secondInputLayout) {
        super(obj, view, 0);
        this.headerText = textView;
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
    }
}
