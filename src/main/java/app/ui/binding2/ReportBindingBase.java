/*
 * Abstract data-binding base for the license report screen, holding its submit button, back and
 * preview images and loading view, plus the LicenseViewModel that the concrete subclass sets.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import app.license.LicenseViewModel;

public abstract class ReportBindingBase extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final ImageView previewBack;

    public final ImageView previewImage;

    public final View submitLoading;

    public LicenseViewModel viewModel;

    public ReportBindingBase(Object _bindingComponent, View _root, MaterialButton submitButton, ImageView previewBack, ImageView previewImage, View submitLoading) {
        // Three local observable fields, matching the LiveData slots 0 to 2 that
        // ReportSubmitBinding registers.
        super(_bindingComponent, _root, 3);
        this.submitButton = submitButton;
        this.previewBack = previewBack;
        this.previewImage = previewImage;
        this.submitLoading = submitLoading;
    }

    public abstract void setViewModel(LicenseViewModel viewModel);

}
