/*
 * Abstract holder for the preview layout's action button, close image and preview image plus its
 * view model; PreviewBindingImpl sets the views and implements the setter.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import preview.PreviewViewModel;

public abstract class PreviewBindingBase extends ViewDataBinding {
   
   public final MaterialButton actionButton;
   
   public final ImageView closeImage;
   
   public final ImageView previewImage;
   
   public PreviewViewModel previewViewModel;
   
   public PreviewBindingBase(Object obj, View view, MaterialButton actionButton, ImageView closeImage, ImageView previewImage) {
      // Two observable field slots, matching the local ids 0 and 1 that PreviewBindingImpl
      // registers.
      super(obj, view, 2);
      
      this.actionButton = actionButton;
      this.closeImage = closeImage;
      this.previewImage = previewImage;
   }
   
   public abstract void setPreviewViewModel(PreviewViewModel previewViewModel);
}
