package license;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import bgc.frontlicense.FrontLicenseViewModel;

/**
 * Base binding of fragment_front_license: the photo of the license's front and the progress shown
 * while it uploads. The 1 reserves one observer slot, for loading.
 */
public abstract class FrontLicenseBinding extends ViewDataBinding {
    public final ImageView licenseImage;
    public final ProgressBar progressBar;
    public FrontLicenseViewModel viewModel;

    public FrontLicenseBinding(Object bindingComponent, View view, ImageView licenseImage, ProgressBar progressBar) {
        super(bindingComponent, view, 1);
        this.licenseImage = licenseImage;
        this.progressBar = progressBar;
    }

    public abstract void setViewModel(FrontLicenseViewModel viewModel);
}
