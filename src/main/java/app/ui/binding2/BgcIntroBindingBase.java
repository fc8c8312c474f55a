/*
 * Abstract holder for the intro layout's seven views and its driver view model. BgcIntroBinding
 * supplies the views from the mapped bindings array and implements the setter, which also
 * schedules a rebind.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import eligibility.DriverViewModel;

public abstract class BgcIntroBindingBase extends ViewDataBinding {
   
   public final TextView boldNeededText;
   
   public final TextView descriptionText;
   
   public final MaterialButton footerButton;
   
   public final TextView itemsNeededText;
   
   public final ConstraintLayout rootLayout;
   
   public final Button skipButton;
   
   public final TextView titleText;
   
   /**
    * Read afresh on every rebind and click in BgcIntroBinding. Null is allowed: rebinds then pass
    * null texts, and clicks do nothing.
    */
   public DriverViewModel driverViewModel;
   
   public BgcIntroBindingBase(Object obj, View view, TextView descriptionText, Button skipButton, TextView itemsNeededText, TextView boldNeededText, ConstraintLayout rootLayout, TextView titleText, MaterialButton footerButton) {
      // Zero observable fields are tracked, which is why BgcIntroBinding's onFieldChange always
      // returns false.
      super(obj, view, 0);
      
      this.descriptionText = descriptionText;
      this.skipButton = skipButton;
      this.itemsNeededText = itemsNeededText;
      this.boldNeededText = boldNeededText;
      this.rootLayout = rootLayout;
      this.titleText = titleText;
      this.footerButton = footerButton;
   }
   
   public abstract void setDriverViewModel(DriverViewModel driverViewModel);
}
