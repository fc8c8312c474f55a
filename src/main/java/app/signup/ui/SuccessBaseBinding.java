/*
 * Abstract base for the success screen's binding; it holds the done button and, by passing 0 up,
 * observes no LiveData.
 */
package app.signup.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class SuccessBaseBinding extends ViewDataBinding {
   public final MaterialButton doneButton;

   public SuccessBaseBinding(Object bindingComponent, View root, MaterialButton doneButton) {
      super(bindingComponent, root, 0);
      this.doneButton = doneButton;
   }
}
