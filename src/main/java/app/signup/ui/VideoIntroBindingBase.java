/*
 * Holds the views of an intro screen built around a FixedSizeVideoView: login and register buttons
 * plus plain views used for layout. The screen is linked to an AuthViewModel, which the subclass
 * sets.
 */
package app.signup.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welvolin.uikit.FixedSizeVideoView;

import app.auth.di3.AuthViewModel;

public abstract class VideoIntroBindingBase extends ViewDataBinding {
    public AuthViewModel viewModel;
    public final View bgBottom;
    public final FixedSizeVideoView commercialVideo;
    public final View curvedOverlay;
    public final View gap;
    public final MaterialButton loginButton;
    public final MaterialButton registerButton;

    public abstract void setViewModel(AuthViewModel forgotPasswordParentProvider);

    /**
     * Views are stored by argument position, so the subclass must keep this order when calling it.
     */
    public VideoIntroBindingBase(Object obj, View view, View view2, FixedSizeVideoView fixedSizeVideoView, View view3, View view4, MaterialButton materialButton, MaterialButton materialButton2) {
        super(obj, view, 0);
        this.bgBottom = view2;
        this.commercialVideo = fixedSizeVideoView;
        this.curvedOverlay = view3;
        this.gap = view4;
        this.loginButton = materialButton;
        this.registerButton = materialButton2;
    }
}
