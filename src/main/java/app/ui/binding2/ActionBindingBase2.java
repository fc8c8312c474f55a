/*
 * Abstract data-binding base that holds the five views of an action layout, so subclasses and
 * callers can reach them by field.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public abstract class ActionBindingBase2 extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final TextView descriptionText;
    public final LottieAnimationView imageView;
    public final TextView noteText;
    public final TextView titleText;

    public ActionBindingBase2(Object obj, View view, MaterialButton materialButton, TextView textView,
                                 LottieAnimationView lottieAnimationView, TextView textView2, TextView textView3) {
        // Passes zero local observable fields, so this binding tracks no observables of its own.
        super(obj, view, 0);
        this.actionButton = materialButton;
        // Parameter order differs from field order: the first TextView is the description, the
        // second the note and the third the title.
        this.descriptionText = textView;
        this.imageView = lottieAnimationView;
        this.noteText = textView2;
        this.titleText = textView3;
    }
}
