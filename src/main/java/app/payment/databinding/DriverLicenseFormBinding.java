/*
 * Holds the views of a card entry form and a PaymentViewModel reference in an abstract binding
 * base. A concrete subclass maps each text field, its input layout, the state label, the progress
 * bar and the submit button from the inflated layout, and passes them to the constructor once.
 * Nothing here assigns the view model, so attaching it is left to the subclass's setViewModel.
 */
package app.payment.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import payment.cardform.PaymentViewModel;

/**
 * Base binding for the add-card form (card number, expiry, CVC, billing name and address, state);
 * concrete subclasses supply the view model wiring.
 */
public abstract class DriverLicenseFormBinding extends ViewDataBinding {
    public final MaterialButton submitButton;
    public final TextInputLayout cardNumberTextLayout;
    public final TextInputEditText cardNumberEditText;
    public final TextInputLayout expDateTextLayout;
    public final TextInputEditText expDateEditText;
    public final TextInputLayout cvcTextLayout;
    public final TextInputEditText cvcEditText;
    public final TextInputLayout nameTextInputLayout;
    public final TextInputEditText nameEditText;
    public final TextInputLayout addressTextInputLayout;
    public final TextInputEditText addressEditText;
    public final TextInputLayout zipTextInputLayout;
    public final TextInputEditText zipEditText;
    public final TextInputLayout cityTextInputLayout;
    public final TextInputEditText cityEditText;
    public final TextView stateView;
    public final ProgressBar formProgressBar;
    /**
     * Starts null, and nothing in this class assigns it, so it stays null until a subclass's
     * setViewModel runs.
     */
    public PaymentViewModel viewModel;

    public abstract void setViewModel(PaymentViewModel paymentViewModel);

    /**
     * Parameters arrive in a different order from the field declarations, so callers must follow
     * this signature rather than the field list. Swapping two arguments of the same type would
     * compile and bind the wrong view.
     */
    public DriverLicenseFormBinding(Object _bindingComponent, View _root, MaterialButton submitButton, TextInputLayout addressTextInputLayout, TextInputEditText cardNumberEditText, TextInputLayout cardNumberTextLayout, TextInputLayout cityTextInputLayout, TextInputEditText cvcEditText, TextInputLayout cvcTextLayout, TextInputEditText nameEditText, TextInputEditText addressEditText, TextInputEditText zipEditText, TextInputEditText cityEditText, TextInputEditText expDateEditText, TextInputLayout expDateTextLayout, TextInputLayout nameTextInputLayout, ProgressBar formProgressBar, TextView stateView, TextInputLayout zipTextInputLayout) {
        // The last argument reserves six local observable slots in ViewDataBinding, which a
        // subclass can register view-model values into and receive through onFieldChange.
        super(_bindingComponent, _root, 6);
        this.submitButton = submitButton;
        this.addressTextInputLayout = addressTextInputLayout;
        this.cardNumberEditText = cardNumberEditText;
        this.cardNumberTextLayout = cardNumberTextLayout;
        this.cityTextInputLayout = cityTextInputLayout;
        this.cvcEditText = cvcEditText;
        this.cvcTextLayout = cvcTextLayout;
        this.nameEditText = nameEditText;
        this.addressEditText = addressEditText;
        this.zipEditText = zipEditText;
        this.cityEditText = cityEditText;
        this.expDateEditText = expDateEditText;
        this.expDateTextLayout = expDateTextLayout;
        this.nameTextInputLayout = nameTextInputLayout;
        this.formProgressBar = formProgressBar;
        this.stateView = stateView;
        this.zipTextInputLayout = zipTextInputLayout;
    }
}
