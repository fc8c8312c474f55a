/*
 * Abstract data-binding base for the background-check checkout screen: a submit button, a
 * confirmation checkbox, fee, total, payment, hint and coupon texts, five dividers and a progress
 * bar. The subclass supplies setViewModel for the CheckoutViewModel kept in mViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.bgc.checkout.CheckoutViewModel;

public abstract class CheckoutBindingBase extends ViewDataBinding {

    public final CheckBox checkBox;

    public final TextView couponHint;

    public final TextView couponTitleText;

    public final View divider1;

    public final View divider2;

    public final View divider3;

    public final View divider4;

    public final View divider5;

    public final TextView feeText;

    public final TextView hintText;

    public final TextView paymentText;

    public final TextView paymentTitleText;

    public final ProgressBar progressBar;

    public CheckoutViewModel mViewModel;

    public final MaterialButton submitButton;

    public final TextView titleText;

    public final TextView totalText;

    public final TextView totalTitleText;

    public abstract void setViewModel(CheckoutViewModel checkoutViewModel);

    /**
     * Parameters arrive in a different order from the field declarations. A subclass must pass
     * each view in this positional order; for example, the fourth argument becomes divider1 and
     * the fifth divider2.
     */
    public CheckoutBindingBase(Object obj, View view, MaterialButton materialButton, TextView textView, CheckBox checkBox, View view2, View view3, TextView textView2, TextView textView3, View view4, TextView textView4, View view5, TextView textView5, TextView textView6, ProgressBar progressBar, TextView textView7, TextView textView8, View view6, TextView textView9) {
        // Eight local field slots, one for each LiveData that CheckoutBindingImpl registers under
        // ids 0–7.
        super(obj, view, 8);
        this.submitButton = materialButton;
        this.titleText = textView;
        this.checkBox = checkBox;
        this.divider1 = view2;
        this.divider2 = view3;
        this.feeText = textView2;
        this.totalText = textView3;
        this.divider3 = view4;
        this.paymentText = textView4;
        this.divider4 = view5;
        this.hintText = textView5;
        this.paymentTitleText = textView6;
        this.progressBar = progressBar;
        this.couponHint = textView7;
        this.couponTitleText = textView8;
        this.divider5 = view6;
        this.totalTitleText = textView9;
    }
}
