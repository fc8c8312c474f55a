/*
 * Holds the views of the forgot-password screen: an email field with its input layout, the title,
 * description and note texts, a footer button, and the input and success containers. A subclass
 * looks these views up and passes them in. The subclass also implements setViewModel, which
 * attaches a ForgotPasswordViewModel and marks its bindings dirty.
 */
package app.signup.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.forgotpassword.ForgotPasswordViewModel;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ForgotPasswordBindingBase extends ViewDataBinding {
    /**
     * Not final: the subclass's setViewModel writes it, and every rebind and every listener
     * callback reads it.
     */
    public ForgotPasswordViewModel viewModel;
    public final TextView descriptionText;
    public final TextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final ConstraintLayout successLayout;
    public final MaterialButton footerButton;
    public final LinearLayout inputEmailLayout;
    public final TextView noteDescription;
    public final TextView noteHeader;
    public final TextView titleText;

    public abstract void setViewModel(ForgotPasswordViewModel forgotPasswordViewModel);

    /**
     * Views are assigned by argument position, so a subclass must pass them in exactly this order.
     * The 0 given to the superclass means no observable fields are tracked.
     */
    public ForgotPasswordBindingBase(Object obj, View view, TextView textView, TextView textView2, TextView textView3, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView4, LinearLayout linearLayout, ConstraintLayout constraintLayout, MaterialButton materialButton) {
        super(obj, view, 0);
        this.descriptionText = textView;
        this.noteDescription = textView2;
        this.titleText = textView3;
        this.emailInput = textInputEditText;
        this.emailLayout = textInputLayout;
        this.noteHeader = textView4;
        this.inputEmailLayout = linearLayout;
        this.successLayout = constraintLayout;
        this.footerButton = materialButton;
    }
}
