/*
 * Base binding for the screen that displays a TosViewModel: it holds an accept button, a divider,
 * a title, a progress bar, a policy layout and four text views, all handed in by the subclass. The
 * constructor passes 4 to ViewDataBinding as the count of observed local fields, matching the four
 * LiveData ids 0 to 3 that the subclass registers. setViewModel is left to that subclass.
 */
package lanrator;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.user.update.TosViewModel;

public abstract class LanraTorBinding
  extends ViewDataBinding {
  public final MaterialButton acceptButton;
  public final View divider;
  public final TextView firstText;
  public final TextView fourthText;
  public final TextView secondText;
  public final ConstraintLayout policyLayout;
  public final ProgressBar progressBar;
  public final TextView thirdText;
  public final TextView titleText;
  public TosViewModel viewModel;

  public LanraTorBinding(Object object, View view, MaterialButton materialButton, View view2, TextView textView, ProgressBar progressBar, ConstraintLayout constraintLayout, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
    super(object, view, 4);
    this.acceptButton = materialButton;
    this.divider = view2;
    this.titleText = textView;
    this.progressBar = progressBar;
    this.policyLayout = constraintLayout;
    this.firstText = textView2;
    this.secondText = textView3;
    this.thirdText = textView4;
    this.fourthText = textView5;
  }

  public abstract void setViewModel(TosViewModel tosViewModel);
}
