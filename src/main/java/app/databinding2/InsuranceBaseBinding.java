/*
 * Declares the views shared by an insurance layout, including an included car item binding, plus
 * the view model slot. InsuranceDetailBinding fills these views from one mapBindings lookup and
 * implements setViewModel to store the model and schedule a rebind.
 */
package app.databinding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import item.CarItemBinding;
import app.evvitra.listing.InsuranceViewModel;

public abstract class InsuranceBaseBinding extends ViewDataBinding
{
  public final CheckBox checkBox;
  public final MaterialButton button;
  public final ConstraintLayout container;
  public final TextView textView;
  public final ImageView imageView;
  public final TextView secondaryText;
  public final CarItemBinding itemCarBinding;
  /**
   * Not final: setViewModel replaces it, and executeBindings, the click handler and the checkbox
   * listener read it, each checking for null.
   */
  public InsuranceViewModel viewModel;
  
  public InsuranceBaseBinding(Object localFieldId, View root, CarItemBinding itemCarBinding, CheckBox checkBox, MaterialButton button, ConstraintLayout container, TextView textView, ImageView imageView, TextView secondaryText)
  {
    // Five local observable slots, matching the cases 0 to 4 that InsuranceDetailBinding handles
    // in onFieldChange.
    super(localFieldId, root, 5);
    this.itemCarBinding = itemCarBinding;
    this.checkBox = checkBox;
    this.button = button;
    this.container = container;
    this.textView = textView;
    this.imageView = imageView;
    this.secondaryText = secondaryText;
  }
  public abstract void setViewModel(InsuranceViewModel variable);
}
