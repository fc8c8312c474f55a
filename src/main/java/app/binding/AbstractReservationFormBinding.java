/*
 * Holds the views of a form layout driven by RentalCancelViewModel: two buttons, a nested car-item
 * binding, title and message texts, a progress bar, a radio group, a toolbar and a divider;
 * subclasses must implement setViewModel and the rebinding logic.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welvolin.uikit.main.HcToolbar;

import rental.cancel.ui.RentalCancelViewModel;
import item.CarItemBinding;

public abstract class AbstractReservationFormBinding extends ViewDataBinding {
  public final MaterialButton primaryButton;

  public final MaterialButton secondaryButton;

  /**
   * A nested binding object; the car views are reached through it rather than as direct fields of
   * this class.
   */
  public final CarItemBinding carItem;

  public final TextView titleText;

  public final TextView messageText;

  public final ProgressBar loadingIndicator;

  public final RadioGroup optionGroup;

  public final HcToolbar toolbar;

  public final View footerDivider;

  public AbstractReservationFormBinding(Object _bindingComponent,
      View _root, MaterialButton primaryButton,
      MaterialButton secondaryButton, CarItemBinding carItem,
      TextView titleText, TextView messageText,
      ProgressBar loadingIndicator, RadioGroup optionGroup,
      HcToolbar toolbar, View footerDivider) {
    // The 4 reserves four local slots for observed values, which an implementing subclass
    // registers by id.
    super(_bindingComponent, _root, 4);
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.carItem = carItem;
    this.titleText = titleText;
    this.messageText = messageText;
    this.loadingIndicator = loadingIndicator;
    this.optionGroup = optionGroup;
    this.toolbar = toolbar;
    this.footerDivider = footerDivider;
  }

  public RentalCancelViewModel mViewModel;

  public abstract void setViewModel(RentalCancelViewModel ViewModel);
  public RentalCancelViewModel getViewModel() { return mViewModel; }
}
