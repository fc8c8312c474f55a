/*
 * Holds the views of a button row: a confirm button, a cancel button, their LinearLayout container
 * and a divider. It also holds the DamageReportViewModel that subclasses bind through
 * setViewModel. The 1 passed to the ViewDataBinding constructor is the number of locally observed
 * fields.
 */
package app.binding3;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.claim.DamageReportViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ActionButtonsBinding extends ViewDataBinding {
   public final MaterialButton confirmButton;
   public final View divider;
   public DamageReportViewModel viewModel;
   public final MaterialButton cancelButton;
   public final LinearLayout buttonRow;

   public ActionButtonsBinding(Object bindingComponent, View root, MaterialButton confirmButton, MaterialButton cancelButton, LinearLayout buttonRow, View divider) {
      super(bindingComponent, root, 1);
      this.confirmButton = confirmButton;
      this.cancelButton = cancelButton;
      this.buttonRow = buttonRow;
      this.divider = divider;
   }

   public abstract void setViewModel(DamageReportViewModel viewModel);
}
