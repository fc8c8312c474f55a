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
 * Base binding for the driver license and address form; concrete subclasses supply the view model
 * wiring.
 */
public abstract class DriverLicenseFormBinding extends ViewDataBinding {
    public final TextInputLayout addressLayout;
    public final TextInputEditText addressInput;
    public final TextInputEditText cvcInput;
    public final TextInputLayout cvcLayout;
    public final TextView headerText;
    public final TextInputEditText expirationInput;
    public final TextInputLayout expirationLayout;
    public final ProgressBar loadingIndicator;
    public final TextInputLayout cityLayout;
    public final TextInputLayout nameLayout;
    public final TextInputEditText nameInput;
    public final TextInputEditText cityInput;
    public final TextInputLayout stateLayout;
    public final TextInputEditText stateInput;
    public final TextInputEditText zipInput;
    public final TextInputLayout zipLayout;
    public final MaterialButton submitButton;
    /**
     * Null until setViewModel is called.
     */
    public PaymentViewModel viewModel;

    /**
     * Implementations store the model and request a rebind.
     */
    public abstract void setViewModel(PaymentViewModel paymentViewModel);

    /**
     * Argument order differs from field declaration order; generated callers pass views in this
     * order, so reordering parameters silently swaps same-typed views.
     */
    public DriverLicenseFormBinding(Object _bindingComponent, View _root, MaterialButton submitButton2, TextInputLayout nameLayout2, TextInputEditText nameInput2, TextInputLayout addressLayout2, TextInputLayout cityLayout2, TextInputEditText cityInput2, TextInputLayout stateLayout2, TextInputEditText stateInput2, TextInputEditText addressInput2, TextInputEditText zipInput2, TextInputEditText cvcInput2, TextInputEditText expirationInput2, TextInputLayout expirationLayout2, TextInputLayout cvcLayout2, ProgressBar loadingIndicator2, TextView headerText2, TextInputLayout zipLayout2) {
        // Six local observable field ids are tracked for this layout.
        super(_bindingComponent, _root, 6);
        this.submitButton = submitButton2;
        this.nameLayout = nameLayout2;
        this.nameInput = nameInput2;
        this.addressLayout = addressLayout2;
        this.cityLayout = cityLayout2;
        this.cityInput = cityInput2;
        this.stateLayout = stateLayout2;
        this.stateInput = stateInput2;
        this.addressInput = addressInput2;
        this.zipInput = zipInput2;
        this.cvcInput = cvcInput2;
        this.expirationInput = expirationInput2;
        this.expirationLayout = expirationLayout2;
        this.cvcLayout = cvcLayout2;
        this.loadingIndicator = loadingIndicator2;
        this.headerText = headerText2;
        this.zipLayout = zipLayout2;
    }
}
