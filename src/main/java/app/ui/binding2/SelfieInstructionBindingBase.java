/*
 * Abstract holder for the instruction layout's capture button, close image, title and description,
 * filled by SelfieInstructionBinding from its mapped slots.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SelfieInstructionBindingBase extends ViewDataBinding {
   
   public final MaterialButton captureButton;
   
   public final ImageView closeImage;
   
   public final TextView instructionDescription;
   
   public final TextView instructionTitle;
   
   public SelfieInstructionBindingBase(Object obj, View view, MaterialButton captureButton, ImageView closeImage, TextView instructionDescription, TextView instructionTitle) {
      // No observable fields are tracked, so SelfieInstructionBinding's onFieldChange has nothing
      // to handle.
      super(obj, view, 0);
      
      this.captureButton = captureButton;
      this.closeImage = closeImage;
      this.instructionDescription = instructionDescription;
      this.instructionTitle = instructionTitle;
   }
}
