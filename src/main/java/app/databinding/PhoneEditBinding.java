/*
 * Abstract data-binding holder for a phone edit screen. It keeps the text input, its
 * TextInputLayout wrapper, a progress bar, a submit button and the ProfileViewModel, and leaves
 * setViewModel to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.profile.ProfileViewModel;

public abstract class PhoneEditBinding extends ViewDataBinding {
  public final TextInputEditText inputEditText;

  public final TextInputLayout inputLayout;

  public final ProgressBar loadingIndicator;

  public final MaterialButton submitButton;

  public ProfileViewModel mViewModel;

  public PhoneEditBinding(Object _bindingComponent, View _root,
      TextInputEditText inputEditText, TextInputLayout inputLayout, ProgressBar loadingIndicator,
      MaterialButton submitButton) {
    // Reserves a single observable-field slot, so the subclass can register one observed value.
    super(_bindingComponent, _root, 1);
    this.inputEditText = inputEditText;
    this.inputLayout = inputLayout;
    this.loadingIndicator = loadingIndicator;
    this.submitButton = submitButton;
  }

  public abstract void setViewModel(ProfileViewModel viewModel);
}
