/*
 * Binds a RenterRulesViewModel to the renter rules layout, where the only bound value is the
 * model's loading LiveData, driving the footer button's enabled state. setViewModel, invalidateAll
 * and loading changes each set one dirty bit. executeBindings clears them under a lock,
 * re-registers the loading observer and pushes the current value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;
import rentals.rules.RenterRulesViewModel;

public final class RentalRulesBinding extends RentalRulesBaseBinding {

    /**
     * Title and list are found by id in slots 2 and 3. The footer button in slot 1 is found by its
     * binding tag, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleRenterRules, 2);
        sViewsWithIds.put(R.id.recyRules, 3);
    }
    /**
     * Bits are 1 loading changed, 2 model replaced and 4 invalidateAll. All bits are set until the
     * constructor's invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    public RentalRulesBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, indexed by their binding slot
    private RentalRulesBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (MaterialButton) bindings[1], (RecyclerView) bindings[3], (TextView) bindings[2]);
        this.footerButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(final int localFieldId,
            final Object object, final int fieldId) {
        // Local id 0 matches the registration made in executeBindings, and other ids are ignored.
        switch(localFieldId) {
            case 0 :
                return onChangeViewModelLoading((MutableLiveData) object, fieldId);
        }
        return false;
    }

    // field id 0 means the whole observed object changed
    private boolean onChangeViewModelLoading(final MutableLiveData viewModelLoading,
            final int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copies and clears the flags in one locked step, so a change arriving mid-pass stays set
        // for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        RenterRulesViewModel viewModel = this.viewModel;
        Boolean viewModelLoadingValue = null;

        // Mask 7 covers all three bits, so any pending change rereads the model. For example,
        // flags of 2 after setViewModel re-register id 0 on the new model's loading LiveData.
        if ((dirtyFlags & 7) != 0) {
            LiveData viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.loading;
            } else {
                viewModelLoading = null;
            }
            // Registers under local id 0, the case onFieldChange handles.
            updateLiveDataRegistration(0, viewModelLoading);
            if (viewModelLoading != null) {
                viewModelLoadingValue = (Boolean) viewModelLoading.getValue();
            }
        }
        if ((dirtyFlags & 7) != 0) {
            // The value stays null when there is no model, no loading LiveData or no value yet,
            // and that null is still passed to setEnabled.
            BindingAdapters.setEnabled(this.footerButton, viewModelLoadingValue);
        }
    }

    /**
     * The model is stored before bit 2 is set, so the scheduled pass reads it.
     */
    @Override
    public final void setViewModel(RenterRulesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
