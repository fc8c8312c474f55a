/*
 * Abstract holder for a verification layout's action button, close image, overlay, headline and
 * body text, plus a LicenseCaptureState field that a subclass sets through
 * setVerificationViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import verification.LicenseCaptureState;

public abstract class VerificationBindingBase extends ViewDataBinding {
   
   public final MaterialButton actionButton;
   
   public final TextView bodyText;
   
   public final ImageView closeImage;
   
   public final TextView headlineText;
   
   public final View overlayView;
   
   public LicenseCaptureState verificationViewModel;
   
   public VerificationBindingBase(Object obj, View view, MaterialButton actionButton, ImageView closeImage, View overlayView, TextView headlineText, TextView bodyText) {
      // The 0 tells ViewDataBinding that no observable fields are registered for this layout.
      super(obj, view, 0);
      
      this.actionButton = actionButton;
      this.closeImage = closeImage;
      this.overlayView = overlayView;
      this.headlineText = headlineText;
      this.bodyText = bodyText;
   }
   
   public abstract void setVerificationViewModel(LicenseCaptureState verificationViewModel);
}
