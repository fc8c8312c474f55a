/*
 * Binds a preview screen: the view model's isLoading LiveData shows or hides the progress bar and
 * enables or disables the action button, and two clicks go back to the view model. isLoading is
 * registered twice, under id 0 for the progress bar and id 1 for the button, so one change sets
 * both bit 1 and bit 2. setPreviewViewModel sets bit 4 and invalidateAll sets bit 8.
 * executeBindings takes and clears the bits under the lock and reads and applies only what they
 * cover.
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

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;
import app.binding2.ViewBindings;
import app.click.ClickHandler;
import kotlin.Unit;
import preview.PreviewViewModel;
import androidx.lifecycle.MutableLiveData;

public final class PreviewBindingImpl extends PreviewBindingBase implements ClickHandler.Callback2 {

    public static final SparseIntArray sViewsWithIds;

    static {
        // previewLayout and previewImage are placed by id into slots 4 and 5; only the image is
        // kept, as previewImage.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.previewLayout, 4);
        sViewsWithIds.put(R.id.previewImage, 5);
    }

    public long mDirtyFlags;
    public final ClickHandler mboundView0;
    public final ClickHandler mboundView1;
    /**
     * Held here rather than in the base; found at slot 3 of the bindings array and shown or hidden
     * from isLoading.
     */
    public final ProgressBar progressBar;

    public PreviewBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 6, null, sViewsWithIds));
    }

    private PreviewBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        super(dataBindingComponent, root, (MaterialButton) bindings[2], (ImageView) bindings[1], (ImageView) bindings[5]);
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        this.closeImage.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Source 2 is attached to actionButton and calls confirm; source 1 is attached to
        // closeImage and posts the close event.
        this.mboundView0 = new ClickHandler(this, 2);
        this.mboundView1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 lies in masks 13, 14 and 15, so the next pass binds the progress bar, the button
            // and the close listener.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Both ids watch the same isLoading LiveData; id 0 feeds the progress bar and id 1
            // feeds the button.
            case 0:
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 1:
                return onChangeViewModelIsEnable((MutableLiveData) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 is in mask 13 only, so the progress bar is refreshed without touching the
            // button; bit 2 below does the reverse through mask 14.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeViewModelIsEnable(MutableLiveData ViewModelIsEnable, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        PreviewViewModel viewModel = this.previewViewModel;
        boolean viewModelIsNotLoading = false;
        Boolean viewModelIsLoadingJavaLangBoolean = null;
        // 15 is the union of all four bits; 13 is 1|4|8 (progress bar) and 14 is 2|4|8 (button).
        if ((15 & dirtyFlags) != 0) {
            Boolean viewModelIsLoadingForProgress;
            if ((dirtyFlags & 13) != 0) {
                LiveData<Boolean> viewModelIsLoading2;
                if (viewModel != null) {
                    viewModelIsLoading2 = viewModel.isLoading;
                } else {
                    viewModelIsLoading2 = null;
                }
                updateLiveDataRegistration(0, viewModelIsLoading2);
                if (viewModelIsLoading2 != null) {
                    viewModelIsLoadingForProgress = viewModelIsLoading2.getValue();
                } else {
                    viewModelIsLoadingForProgress = null;
                }
            } else {
                viewModelIsLoadingForProgress = null;
            }
            if ((14 & dirtyFlags) != 0) {
                LiveData<Boolean> viewModelIsLoading;
                if (viewModel != null) {
                    viewModelIsLoading = viewModel.isLoading;
                } else {
                    viewModelIsLoading = null;
                }
                updateLiveDataRegistration(1, viewModelIsLoading);
                if (viewModelIsLoading != null) {
                    viewModelIsLoadingJavaLangBoolean = viewModelIsLoading.getValue();
                }
                // safeUnbox turns a null value into false, so a missing loading value counts as
                // not loading: null gives viewModelIsNotLoading true, and true gives false.
                viewModelIsNotLoading = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsLoadingJavaLangBoolean));
            }
            // Reuses this variable for the progress bar's value, which the mask-13 branch below
            // applies; the button has already taken its own value.
            viewModelIsLoadingJavaLangBoolean = viewModelIsLoadingForProgress;
        }
        if ((14 & dirtyFlags) != 0) {
            // Passes the handler with viewModelIsNotLoading, so while loading is true the button
            // is bound with false.
            ViewBindings.bindClickListener(this.actionButton, this.mboundView0, viewModelIsNotLoading);
        }
        if ((8 & dirtyFlags) != 0) {
            // Bit 8 only, so the close listener is set by a full invalidation and not on each
            // view-model change.
            this.closeImage.setOnClickListener(this.mboundView1);
        }
        if ((dirtyFlags & 13) != 0) {
            BindingAdapters.setVisible(this.progressBar, viewModelIsLoadingJavaLangBoolean);
        }
    }

    @Override
    public final void setPreviewViewModel(PreviewViewModel PreviewViewModel) {
        this.previewViewModel = PreviewViewModel;
        synchronized (this) {
            // 4 falls in both masks 13 and 14, so a new model re-registers both ids and refreshes
            // both the progress bar and the button.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void onItemClicked(int sourceId, View callbackArg_0) {
        PreviewViewModel viewModel;
        PreviewViewModel viewModel2;
        // Source 1 posts Unit to closeEvent with setValue, which LiveData requires on the main
        // thread where clicks arrive. Source 2 calls confirm. A null model or any other id does
        // nothing.
        switch (sourceId) {
            case 1:
                viewModel2 = this.previewViewModel;
                if (viewModel2 != null) {
                    viewModel2.closeEvent.setValue(Unit.INSTANCE);
                    return;
                }
                return;
            case 2:
                viewModel = this.previewViewModel;
                if (viewModel != null) {
                    viewModel.actions.confirm();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
