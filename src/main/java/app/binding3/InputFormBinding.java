/*
 * Base for a form with a save button and a text input bound to a DamageReportViewModel. The 2
 * passed to ViewDataBinding reserves two observed fields, which AccidentDetailBinding uses as
 * local field ids 0 and 1 for its two LiveData sources.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.claim.DamageReportViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public abstract class InputFormBinding extends ViewDataBinding {
   public final MaterialButton saveButton;
   public final TextInputEditText nameInput;
   public DamageReportViewModel viewModel;

   public InputFormBinding(Object bindingComponent, View root, MaterialButton saveButton, TextInputEditText nameInput) {
      super(bindingComponent, root, 2);
      this.saveButton = saveButton;
      this.nameInput = nameInput;
   }

   public abstract void setViewModel(DamageReportViewModel viewModel);
}
