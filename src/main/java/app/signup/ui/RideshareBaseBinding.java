/*
 * Abstract base for the rideshare selection screen's binding. It keeps the continue button,
 * divider, note and title texts, the list view and the current RideshareViewModel, and leaves the
 * setter to a subclass.
 */
package app.signup.ui;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.rideshare.RideshareViewModel;
import com.google.android.material.button.MaterialButton;

public abstract class RideshareBaseBinding extends ViewDataBinding {
   public final MaterialButton continueButton;
   public final View divider;
   public final TextView noteDescriptionText;
   public final TextView selectionTitleText;
   public final TextView noteTitleText;
   public final RecyclerView rideshareRecyclerView;
   /**
    * Null until setRideshareViewModel runs in the subclass.
    */
   public RideshareViewModel mRideshareViewModel;

   public RideshareBaseBinding(Object bindingComponent, View root, MaterialButton continueButton, View divider, TextView noteDescriptionText, TextView selectionTitleText, TextView noteTitleText, RecyclerView rideshareRecyclerView) {
      // The 1 reserves one local observer slot, which the subclass uses for the enabled-state
      // LiveData.
      super(bindingComponent, root, 1);
      this.continueButton = continueButton;
      this.divider = divider;
      this.noteDescriptionText = noteDescriptionText;
      this.selectionTitleText = selectionTitleText;
      this.noteTitleText = noteTitleText;
      this.rideshareRecyclerView = rideshareRecyclerView;
   }

   public abstract void setRideshareViewModel(RideshareViewModel viewModel);
}
