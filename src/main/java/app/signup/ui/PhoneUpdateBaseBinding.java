/*
 * Abstract base for the phone-number edit screen's binding, holding its toolbar, phone input and
 * layout, progress bar, and the current PhoneVerificationViewModel.
 */
package app.signup.ui;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import app.ui.flow.PhoneVerificationViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvolin.uikit.main.HcToolbar;

public abstract class PhoneUpdateBaseBinding extends ViewDataBinding {
   public final HcToolbar toolbar;
   public final TextInputEditText phoneInput;
   public final TextInputLayout phoneLayout;
   public final ProgressBar progressBar;
   /**
    * Stays null until setPhoneViewModel runs; the subclass reads it in both callbacks and
    * bindings.
    */
   public PhoneVerificationViewModel mPhoneViewModel;

   public PhoneUpdateBaseBinding(Object bindingComponent, View root, HcToolbar toolbar, TextInputEditText phoneInput, TextInputLayout phoneLayout, ProgressBar progressBar) {
      // The 1 reserves one local observer slot, which the subclass uses for the loading LiveData.
      super(bindingComponent, root, 1);
      this.toolbar = toolbar;
      this.phoneInput = phoneInput;
      this.phoneLayout = phoneLayout;
      this.progressBar = progressBar;
   }

   public abstract void setPhoneViewModel(PhoneVerificationViewModel viewModel);
}
