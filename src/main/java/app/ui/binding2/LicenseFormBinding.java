/*
 * Abstract data-binding base for a form with title and subtitle texts, one text input, helper and
 * error texts, a submit button and a progress bar, bound to an SsnViewModel. Subclasses implement
 * setViewModel, while the base only stores the views and returns the current view model.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import ssn.SsnViewModel;

public abstract class LicenseFormBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextInputEditText inputField;
    public final MaterialButton submitButton;
    public final TextView helperText;
    public final TextView errorText;
    public final ProgressBar progressBar;
    public SsnViewModel viewModel;

    public LicenseFormBinding(Object _bindingComponent, View _root, MaterialButton submitButton, TextView titleText, TextView subtitleText, ProgressBar progressBar, TextView errorText, TextInputEditText inputField, TextView helperText) {
        // The 3 is the number of local observable fields a concrete subclass may register.
        super(_bindingComponent, _root, 3);
        this.submitButton = submitButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.progressBar = progressBar;
        this.errorText = errorText;
        this.inputField = inputField;
        this.helperText = helperText;
    }

    public abstract void setViewModel(SsnViewModel viewModel);

    public SsnViewModel getViewModel() {
        return viewModel;
    }
}
