/*
 * Abstract holder for a selfie layout's capture button, close image and divider, filled by
 * SelfieInstructionDividerBinding; it has no view model and tracks no observable fields, as the 0
 * passed to ViewDataBinding shows.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SelfieCaptureBindingBase extends ViewDataBinding {
   
   public final MaterialButton captureButton;
   
   public final ImageView closeImage;
   
   public final View divider;
   
   public SelfieCaptureBindingBase(Object obj, View view, MaterialButton captureButton, ImageView closeImage, View divider) {
      super(obj, view, 0);
      
      this.captureButton = captureButton;
      this.closeImage = closeImage;
      this.divider = divider;
   }
}
