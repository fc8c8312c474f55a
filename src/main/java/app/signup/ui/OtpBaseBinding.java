/*
 * Abstract base for the code-entry screen's binding. It keeps final references to the nine views
 * handed in by a subclass, plus the current PhoneVerificationViewModel, whose setter the subclass
 * implements.
 */
package app.signup.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.ui.flow.PhoneVerificationViewModel;
import com.google.android.material.button.MaterialButton;
import com.welvolin.uikit.main.HcToolbar;
import com.welvolin.uikit.otp.OtpEditText;

public abstract class OtpBaseBinding extends ViewDataBinding {
   public final TextView labelPhone;
   public final OtpEditText otpInput;
   public final TextView otpDescriptionText;
   public final HcToolbar otpToolbar;
   public final TextView otpTitleText;
   public final ProgressBar otpProgressBar;
   public final TextView phoneNumberText;
   public final MaterialButton updatePhoneButton;
   public final RelativeLayout updatePhoneLayout;
   public PhoneVerificationViewModel mOtpViewModel;

   /**
    * The parameter order differs from the field order (phoneNumberText comes before
    * otpProgressBar), so subclasses must pass arguments by their position in this list.
    */
   public OtpBaseBinding(Object bindingComponent, View root, TextView labelPhone, OtpEditText otpInput, TextView otpDescriptionText, HcToolbar otpToolbar, TextView otpTitleText, TextView phoneNumberText, ProgressBar otpProgressBar, MaterialButton updatePhoneButton, RelativeLayout updatePhoneLayout) {
      // The 2 reserves two local observer slots, which the subclass uses for the loading and
      // formatted-phone LiveData.
      super(bindingComponent, root, 2);
      this.labelPhone = labelPhone;
      this.otpInput = otpInput;
      this.otpDescriptionText = otpDescriptionText;
      this.otpToolbar = otpToolbar;
      this.otpTitleText = otpTitleText;
      this.phoneNumberText = phoneNumberText;
      this.otpProgressBar = otpProgressBar;
      this.updatePhoneButton = updatePhoneButton;
      this.updatePhoneLayout = updatePhoneLayout;
   }

   public abstract void setOtpViewModel(PhoneVerificationViewModel viewModel);
}
