/*
 * Binds FrontLicenseViewModel to the license preview layout. The model's loading LiveData drives
 * the progress bar, and two click handlers route taps on the preview image and the action button
 * into onItemClicked. Dirty bits are 1 for loading, 2 for the model and 4 for a full rebind, and
 * click listeners are attached only on a full rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;
import bgc.frontlicense.FrontLicenseViewModel;
import app.click.ClickHandler;
import kotlin.Unit;
import kotlin.text.StringsKt;

public final class PreviewBinding extends PreviewBaseBinding implements ClickHandler.Callback2 {
    public final ClickHandler actionListener;
    public final ProgressBar progressBar;
    public final ClickHandler previewListener;
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Only slots 4 and 5 are found by id.
        VIEW_INDICES.put(R.id.previewLayout, 4);
        VIEW_INDICES.put(R.id.previewImage, 5);
    }

    public PreviewBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, (ViewDataBinding.IncludedLayouts) null, VIEW_INDICES));
    }

    private PreviewBinding(DataBindingComponent component, View view, Object[] os) {
        super(component, view, (MaterialButton) os[2], (ImageView) os[1], (ImageView) os[5]);
        RelativeLayout previewLayout = (RelativeLayout) os[4];
        actionButton.setTag(null);
        previewImage.setTag(null);
        ((RelativeLayout) os[0]).setTag(null);
        // progressBar is declared in this class rather than in the base class, so it is set after
        // super returns.
        progressBar = (ProgressBar) os[3];
        progressBar.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Ids 1 and 2 must match the sourceId cases in onItemClicked.
        previewListener = new ClickHandler(this, 1);
        actionListener = new ClickHandler(this, 2);
        invalidateAll();
    }

    // Source 1 is the preview image, source 2 the action button
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // Any sourceId other than 1 or 2 is ignored, and so is either click while viewModel is
        // null.
        if (sourceId != 1) {
            if (sourceId == 2) {
                FrontLicenseViewModel model = viewModel;
                if ((model != null ? 1 : 0) != 0) {
                    // A case-sensitive prefix match of the instruction title against the
                    // selfie_title string opens the selfie step; otherwise the instructions are
                    // shown.
                    if (StringsKt.startsWith(model.instructRemote.getTitle_text(), model.resources.getString(R.string.selfie_title), false)) {
                        model.navigator.showSelfie();
                    } else {
                        model.navigator.showSelfieInstructions();
                    }
                }
            }
        } else {
            FrontLicenseViewModel model = viewModel;
            if ((model != null ? 1 : 0) != 0) {
                // postValue hands the event to the main thread, so observers of completed receive
                // it asynchronously.
                model.completed.postValue(Unit.INSTANCE);
            }
        }
    }

    @Override
    public final void executeBindings() {
        Boolean loadingValue;
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        FrontLicenseViewModel model = viewModel;
        // Mask 7 covers every bit, so loading is read on any change; slot 0 is re-registered, or
        // cleared when there is no model.
        if ((flags & 7) != 0) {
            LiveData<Boolean> loading = null;
            if (model != null) {
                loading = model.loading;
            }
            updateLiveDataRegistration(0, loading);
            if (loading != null) {
                loadingValue = loading.getValue();
            } else {
                loadingValue = null;
            }
        } else {
            loadingValue = null;
        }
        // Bit 4 only: the listeners read viewModel at click time, so attaching them once is
        // enough.
        if ((flags & 4) != 0) {
            actionButton.setOnClickListener(actionListener);
            previewImage.setOnClickListener(previewListener);
        }
        if ((flags & 7) != 0) {
            BindingAdapters.setVisible(progressBar, loadingValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 is also in mask 7, so one full pass refreshes the progress bar as well.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot; a loading change sets bit 1.
        if (localFieldId != 0) {
            return false;
        }
        MutableLiveData loadingData = (MutableLiveData) object;
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(FrontLicenseViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 makes the next pass move slot 0 onto the new model's loading LiveData and
            // leaves the click listeners as they are.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
