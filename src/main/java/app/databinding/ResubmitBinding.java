/*
 * Abstract data binding for the intro screen layout. It holds the back arrow, footer button,
 * content and link containers and three text views, plus the BelsaroIntroViewModel that
 * GigConnectIntroBindingImpl reads to fill the footer and texts.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.belsaro.BelsaroIntroViewModel;

import com.google.android.material.button.MaterialButton;

public abstract class ResubmitBinding extends ViewDataBinding {
    public final ImageView backArrow;
    public final MaterialButton footerButton;
    public final LinearLayout introContent;
    public final TextView largeText;
    public final TextView smallText;
    public final TextView titleText;
    public final LinearLayout privacyPolParent;
    public final LinearLayout tosParent;
    /**
     * Assign through setViewModel, which also marks the binding dirty; writing the field directly
     * triggers no rebind.
     */
    public BelsaroIntroViewModel viewModel;

    public ResubmitBinding(Object obj, View view, ImageView imageView, MaterialButton materialButton, LinearLayout linearLayout, TextView textView, TextView textView2, TextView textView3, LinearLayout linearLayout2, LinearLayout linearLayout3) {
        super(obj, view, 0);
        this.backArrow = imageView;
        this.footerButton = materialButton;
        this.introContent = linearLayout;
        this.largeText = textView;
        this.smallText = textView2;
        this.titleText = textView3;
        this.privacyPolParent = linearLayout2;
        this.tosParent = linearLayout3;
    }

    /**
     * Implementations store the model, flag it dirty and request a rebind.
     */
    public abstract void setViewModel(BelsaroIntroViewModel belsaroIntroViewModel);
}
