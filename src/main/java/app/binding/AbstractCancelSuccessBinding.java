/*
 * Declares the views and view-model slot for the cancel-success screen's binding; an implementing
 * subclass supplies setViewModel and the rebinding that fills the three texts and the button
 * title.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import rental.cancel.ui.CancelSuccessViewModel;

public abstract class AbstractCancelSuccessBinding extends ViewDataBinding {
  public final TextView detailText;

  public final TextView subtitleText;

  public final TextView titleText;

  public final MaterialButton footerButton;

  public AbstractCancelSuccessBinding(Object _bindingComponent,
      View _root, TextView detailText,
      TextView subtitleText, TextView titleText,
      MaterialButton footerButton) {
    // The 1 is the number of observed fields; the implementation registers the view model's
    // success LiveData under local id 0.
    super(_bindingComponent, _root, 1);
    this.detailText = detailText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.footerButton = footerButton;
  }

  public CancelSuccessViewModel mViewModel;

  public abstract void setViewModel(CancelSuccessViewModel ViewModel);
  public CancelSuccessViewModel getViewModel() { return mViewModel; }
}
