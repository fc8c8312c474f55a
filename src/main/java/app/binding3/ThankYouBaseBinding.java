/*
 * Base for the thank-you binding. It holds the desTitle text view and the button, declares no
 * observable slots to ViewDataBinding, and leaves setViewModel to the subclass.
 */
package app.binding3;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.claim.DamageReportViewModel;

public abstract class ThankYouBaseBinding extends ViewDataBinding {

    public final TextView desTitle;
    public final MaterialButton thankYouButton;

    public ThankYouBaseBinding(Object bindingComponent, View root,
                                  TextView desTitle, MaterialButton thankYouButton) {
        // Zero observable slots, matching a subclass whose onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.desTitle = desTitle;
        this.thankYouButton = thankYouButton;
    }

    public abstract void setViewModel(DamageReportViewModel DamageReportViewModel);
}
