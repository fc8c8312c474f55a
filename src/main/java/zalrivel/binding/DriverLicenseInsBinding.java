/*
 * Abstract base of the licence instructions binding. It keeps the footer button, detail text,
 * included error-view binding and toolbar that its subclass passes in. The 2 passed to super is
 * the count of local observed fields.
 */
package zalrivel.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.welvolin.uikit.main.HcToolbar;

import app.zalrivel.DriverLicenseViewModel;

/** Binding of fragment_resubmit_dl, the driver's-licence instructions screen. */
public abstract class DriverLicenseInsBinding extends ViewDataBinding {
    public final MaterialButton footerButton;
    public final TextView detailText;
    public final ErrorViewBinding infoLayout;
    public final HcToolbar toolbar;
    /**
     * The subclass's setViewModel stores this; it is null until then.
     */
    public DriverLicenseViewModel viewModel;

    public DriverLicenseInsBinding(Object bindingComponent, View root, MaterialButton footerButton, TextView detailText,
            ErrorViewBinding infoLayout, HcToolbar toolbar) {
        super(bindingComponent, root, 2);
        this.footerButton = footerButton;
        this.detailText = detailText;
        this.infoLayout = infoLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(DriverLicenseViewModel viewModel);
}
