/*
 * Base for the coupon entry screen binding. It holds a footer button, a text field and a progress
 * bar, plus the view model a subclass binds to them.
 */
package app.ui.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import coupon.flow.CouponViewModel;

public abstract class AbstractCouponInputBinding extends ViewDataBinding {

    public final MaterialButton footerButton;

    public final EditText couponInput;

    public final ProgressBar progressBar;

    public CouponViewModel viewModel;

    public AbstractCouponInputBinding(Object obj, View view, MaterialButton materialButton, EditText editText, ProgressBar progressBar) {
        // 3 is the count of observable local fields; the subclass registers LiveData in slots 0 to
        // 2.
        super(obj, view, 3);
        this.footerButton = materialButton;
        this.couponInput = editText;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(CouponViewModel couponViewModel);
}
