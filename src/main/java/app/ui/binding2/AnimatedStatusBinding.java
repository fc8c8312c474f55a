/*
 * Abstract data-binding base for a status layout inside a ConstraintLayout: a Lottie animation, an
 * icon, title, subtitle and caption texts, and an action button with its own label. The concrete
 * subclass supplies setViewModel for the EligibilityViewModel kept in mViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import eligibility.EligibilityViewModel;

public abstract class AnimatedStatusBinding extends ViewDataBinding {

    public final LottieAnimationView animation;

    public final MaterialButton actionButton;

    public final TextView buttonText;

    public final TextView captionText;

    public final ConstraintLayout container;

    public final ImageView icon;

    public EligibilityViewModel mViewModel;

    public final TextView subtitleText;

    public final TextView titleText;

    public abstract void setViewModel(EligibilityViewModel eligibilityViewModel);

    public EligibilityViewModel getViewModel() {
        return mViewModel;
    }

    public AnimatedStatusBinding(Object obj, View view, ImageView imageView, LottieAnimationView lottieAnimationView, TextView textView, TextView textView2, TextView textView3, MaterialButton materialButton, TextView textView4, ConstraintLayout constraintLayout) {
        // Reserves six local observable field slots, so a subclass can register observables under
        // ids 0–5 and receive their change callbacks.
        super(obj, view, 6);
        this.icon = imageView;
        this.animation = lottieAnimationView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.captionText = textView3;
        this.actionButton = materialButton;
        this.buttonText = textView4;
        this.container = constraintLayout;
    }
}
