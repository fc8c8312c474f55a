/*
 * Binds a photo-upload layout to a DamageReportViewModel: the imageUris LiveData sets the upload
 * button's state, and clicking the button calls submitPhotos. setViewModel or a change of
 * imageUris sets a bit in mDirtyFlags. executeBindings then takes the bits, re-reads the value and
 * reapplies the button state.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.google.android.material.button.MaterialButton;

import adapters.BindingAdapters;
import callback.BindingClickListener;
import app.claim.DamageReportViewModel;

public final class ImageUploadBinding extends ImageUploadBaseBinding implements BindingClickListener.ClickCallback {
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final BindingClickListener mCallback;

    static {
        // Slots 2 to 5 come from these ids; slot 1 is the upload button and slot 0 the root
        // layout, both marked for binding.
        sViewIds.put(R.id.progress_bar, 2);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.upload_image_title, 3);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.upload_image_des, 4);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.image_list, 5);
    }

    public ImageUploadBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private ImageUploadBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[1], (RecyclerView) bindings[5]);
        ProgressBar progressBar = (ProgressBar) bindings[2];
        TextView uploadImageDescription = (TextView) bindings[4];
        TextView uploadImageTitle = (TextView) bindings[3];
        this.uploadButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
        // Source id 1; onClick ignores the id, and the listener goes on uploadButton only on a
        // full rebind.
        this.mCallback = new BindingClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x4 is the full-rebind bit; the 0x7 test in executeBindings includes it, so the
                // first pass both attaches the click listener and reads imageUris.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0, imageUris observed as a Boolean, is the only id handled; any other id
                // returns false.
                return onChangeViewModelImageUris((LiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelImageUris(LiveData<Boolean> ViewModelImageUris, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(DamageReportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
        @Override
        public final void onClick(int sourceId, View callbackArg_0) {
            final DamageReportViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.submitPhotos();
            }
        }
    // Dirty bits: 0 = imageUris, 1 = view model, 2 = full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DamageReportViewModel viewModel = this.mViewModel;
        // 0x7 covers every bit this class sets, so any pending update re-reads imageUris. Example:
        // setViewModel gives 0x2, and 0x2 & 0x7 is nonzero, so the value is read, but 0x2 & 0x4 is
        // zero, so the listener is not set again.
        long imageUrisFlags = dirtyFlags & 0x7L;
        Boolean viewModelImageUrisGetValue = null;

        if (imageUrisFlags != 0) {
            LiveData viewModelImageUris = viewModel != null ? viewModel.imageUris : null;
            // A null view model passes null here, which drops the observer on the earlier
            // LiveData, and the button state then gets null.
            updateLiveDataRegistration(0, viewModelImageUris);
            if (viewModelImageUris != null) {
                viewModelImageUrisGetValue = (Boolean) viewModelImageUris.getValue();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.uploadButton.setOnClickListener(mCallback);
        }
        if (imageUrisFlags != 0) {
            BindingAdapters.setButtonState(this.uploadButton, viewModelImageUrisGetValue);
        }
    }
}
