/*
 * Abstract binding base for a license preview layout: it holds an action button, two image views
 * and a settable FrontLicenseViewModel, and PreviewBinding implements setViewModel.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import bgc.frontlicense.FrontLicenseViewModel;

public abstract class PreviewBaseBinding extends ViewDataBinding {
    public final MaterialButton actionButton;
    public final ImageView previewImage;
    public final ImageView thumbnailImage;
    public FrontLicenseViewModel viewModel;

    public PreviewBaseBinding(Object bindingComponent, View view, MaterialButton actionButton, ImageView previewImage, ImageView thumbnailImage) {
        // One local field slot, which PreviewBinding uses for the model's loading LiveData.
        super(bindingComponent, view, 1);
        this.actionButton = actionButton;
        this.previewImage = previewImage;
        this.thumbnailImage = thumbnailImage;
    }

    public abstract void setViewModel(FrontLicenseViewModel viewModel);
}
