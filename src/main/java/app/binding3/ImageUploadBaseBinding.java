/*
 * Base for the photo-upload binding. It keeps the upload button, the image list and the bound view
 * model, and declares one observable slot to ViewDataBinding.
 */
package app.binding3;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import app.claim.DamageReportViewModel;

public abstract class ImageUploadBaseBinding extends ViewDataBinding {

    public final MaterialButton uploadButton;
    public final RecyclerView imageList;
    public DamageReportViewModel mViewModel;

    public ImageUploadBaseBinding(Object bindingComponent, View root,
                                     MaterialButton uploadButton, RecyclerView imageList) {
        // One slot, matching the single imageUris registration in ImageUploadBinding.
        super(bindingComponent, root, 1);
        this.uploadButton = uploadButton;
        this.imageList = imageList;
    }

    public abstract void setViewModel(DamageReportViewModel DamageReportViewModel);
    public DamageReportViewModel getViewModel() { return mViewModel; }
}
