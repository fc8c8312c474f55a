/*
 * Data-binding implementation for a layout whose progress bar follows a loading LiveData. Three
 * paths set bits in dirtyFlags and lead to executeBindings: invalidateAll, setViewModel, and
 * onFieldChange when the observed LiveData changes. executeBindings takes and clears the flags
 * under the lock, observes the current model's loading data again, and shows or hides the progress
 * bar.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.lanletor.hyrecarandroid.R;

import bgc.frontlicense.FrontLicenseViewModel;
import extensions.ViewExtensionsKt;
import license.FrontLicenseBinding;

/**
 * Binding of fragment_front_license: the progress bar follows the view model's loading flag.
 */
public final class PreviewBinding2 extends FrontLicenseBinding {
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    /**
     * Bits: 1 loading, 2 the view model, 4 a full rebind.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_INDICES.put(R.id.licenseImage, 1);
        VIEW_INDICES.put(R.id.progressBar, 2);
    }

    public PreviewBinding2(DataBindingComponent component, View view) {
        // 3 slots: root at 0 and the two ids above at 1 and 2.
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, (ViewDataBinding.IncludedLayouts) null, VIEW_INDICES));
    }

    private PreviewBinding2(DataBindingComponent component, View view, Object[] os) {
        super(component, view, (ImageView) os[1], (ProgressBar) os[2]);
        ((LinearLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            // The flags are read and cleared together under the lock, so a change during the bind
            // sets new bits for the next pass instead of being lost.
            dirtyFlags = 0;
        }
        FrontLicenseViewModel model = viewModel;
        Boolean loadingValue = null;
        // Mask 7 covers all three bits, so a loading change (1), a new model (2) or a full rebind
        // (4) each reread the model.
        if ((flags & 7) != 0) {
            LiveData<Boolean> loading = model != null ? model.loading : null;
            // Registering slot 0 on every pass moves observation to the current model's LiveData,
            // or drops it when there is none.
            updateLiveDataRegistration(0, loading);
            if (loading != null) {
                loadingValue = loading.getValue();
            }
            // safeUnbox turns a null value into false, so with no model or no value the bar gets
            // false.
            ViewExtensionsKt.setVisible(progressBar, ViewDataBinding.safeUnbox(loadingValue));
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 (loading) is observed.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        // Returning true makes the framework schedule a rebind, which then sees bit 1.
        return true;
    }

    @Override
    public final void setViewModel(FrontLicenseViewModel viewModel) {
        // The model is stored before bit 2 is set, so the requested rebind reads the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        requestRebind();
    }
}
