/*
 * Binds an accident-location form layout to a DamageReportViewModel: four LiveData values on the
 * view model fill three text inputs and set the confirm button's state, and a confirm click calls
 * the view model's finishStep. Updates happen in two stages. setViewModel or a LiveData observer
 * sets bits in mDirtyFlags and asks for a rebind, and executeBindings then takes and clears those
 * bits and touches only the views whose bits were set. The constructor maps the layout's views
 * once, marks everything dirty and schedules the first pass, which wires the click listener and
 * subscribes to all four LiveData values.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.facebook.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import callback.BindingClickListener;
import app.claim.DamageReportViewModel;

public final class AccidentLocationBinding extends FormBaseBinding implements BindingClickListener.ClickCallback {
    /**
     * Maps layout view ids to slots in the array mapBindings fills. Slots 5 to 12 are found this
     * way, while slots 0 to 4 are the views the layout marks for binding, cast by index in the
     * constructor.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final BindingClickListener mCallback;

    static {
        sViewIds.put(R.id.progress_bar, 5);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.accident_location_title, 6);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.accident_location_des, 7);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.addressLayout, 8);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.useCurrentLocation, 9);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.dateLayout, 10);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.timeLayout, 11);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.dummyRequestLayout, 12);
    }

    public AccidentLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewIds));
    }

    private AccidentLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must follow the FormBaseBinding parameters; swapping two slots of the
        // same view type would still compile but bind the wrong view.
        super(bindingComponent, root, (MaterialButton) bindings[4], (TextInputEditText) bindings[1],
                (TextInputEditText) bindings[2], (View) bindings[12], (TextInputEditText) bindings[3],
                (LinearLayout) bindings[9]);
        TextView accidentLocationDescription = (TextView) bindings[7];
        TextView accidentLocationTitle = (TextView) bindings[6];
        TextInputLayout addressLayout = (TextInputLayout) bindings[8];
        TextInputLayout dateLayout = (TextInputLayout) bindings[10];
        ProgressBar progressBar = (ProgressBar) bindings[5];
        TextInputLayout timeLayout = (TextInputLayout) bindings[11];
        this.confirmButton.setTag(null);
        this.searchInput.setTag(null);
        this.descriptionInput.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.timeInput.setTag(null);
        root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
        this.mCallback = new BindingClickListener(this, 1);
        // The first executeBindings after this attaches the click listener and registers all four
        // LiveData observers.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // Assignment rather than OR is enough, because every mask tested in
                // executeBindings includes 0x20, so this bit alone forces every read and every
                // view update.
                mDirtyFlags = 0x20L;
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
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings (0
        // description, 1 label, 2 icon, 3 title); any other id returns false, so nothing is
        // rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCauseDescription((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelCauseLabel((LiveData<Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCauseIcon((LiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelCauseTitle((LiveData<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCauseDescription(LiveData<String> ViewModelCauseDescription, int fieldId) {
        // Field id 0 is the value-changed notice from the observed LiveData; this only records the
        // bit, and returning true is what makes ViewDataBinding schedule the rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCauseLabel(LiveData<Boolean> ViewModelCauseLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCauseIcon(LiveData<String> ViewModelCauseIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCauseTitle(LiveData<String> ViewModelCauseTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(DamageReportViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x10 is in all four read masks, so a new view model re-reads and re-registers
            // every LiveData and drops observers on the old one; a null view model clears them and
            // the inputs get null text.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
        @Override
        public final void onClick(int sourceId, View callbackArg_0) {
            final DamageReportViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                viewModel.finishStep();
            }
        }
    // Dirty bits: 0 = causeDescription, 1 = causeLabel, 2 = causeIcon, 3 = causeTitle,
    // 4 = view model, 5 = full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear happen together under the lock, so a change arriving while views
            // are updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DamageReportViewModel viewModel = this.mViewModel;
        String viewModelCauseDescriptionGetValue;
        String viewModelCauseIconGetValue;
        String viewModelCauseTitleGetValue;
        Boolean viewModelCauseLabelGetValue;

        // 0x3f covers every bit; with none set all values stay null, and no view is touched, since
        // each update below uses the same mask as its read.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                // Example: only causeDescription changed, so dirtyFlags is 0x1. 0x1 & 0x31 is
                // nonzero and this branch runs, while 0x1 & 0x32, 0x34 and 0x38 are zero, so the
                // other three values stay null and are never applied.
                LiveData viewModelCauseDescription = viewModel != null ? viewModel.causeDescription : null;
                updateLiveDataRegistration(0, viewModelCauseDescription);
                viewModelCauseDescriptionGetValue = viewModelCauseDescription != null
                        ? (String) viewModelCauseDescription.getValue() : null;
            }
            else {
                viewModelCauseDescriptionGetValue = null;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                LiveData viewModelCauseLabel = viewModel != null ? viewModel.causeLabel : null;
                updateLiveDataRegistration(1, viewModelCauseLabel);
                viewModelCauseLabelGetValue = viewModelCauseLabel != null
                        ? (Boolean) viewModelCauseLabel.getValue() : null;
            }
            else {
                viewModelCauseLabelGetValue = null;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                LiveData viewModelCauseIcon = viewModel != null ? viewModel.causeIcon : null;
                updateLiveDataRegistration(2, viewModelCauseIcon);
                viewModelCauseIconGetValue = viewModelCauseIcon != null
                        ? (String) viewModelCauseIcon.getValue() : null;
            }
            else {
                viewModelCauseIconGetValue = null;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                LiveData viewModelCauseTitle = viewModel != null ? viewModel.causeTitle : null;
                updateLiveDataRegistration(3, viewModelCauseTitle);
                viewModelCauseTitleGetValue = viewModelCauseTitle != null
                        ? (String) viewModelCauseTitle.getValue() : null;
            }
            else {
                viewModelCauseTitleGetValue = null;
            }
        }
        else {
            viewModelCauseTitleGetValue = null;
            viewModelCauseDescriptionGetValue = null;
            viewModelCauseIconGetValue = null;
            viewModelCauseLabelGetValue = null;
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Set only on a full rebind, which comes from invalidateAll, so the listener is not
            // reattached on each value change or new view model.
            this.confirmButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            BindingAdapters.setButtonState(this.confirmButton, viewModelCauseLabelGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // causeTitle fills searchInput, causeDescription fills descriptionInput and causeIcon
            // fills timeInput; each update is guarded by the same mask as its read above.
            TextViewBindings.setTextIfChanged(this.searchInput, viewModelCauseTitleGetValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindings.setTextIfChanged(this.descriptionInput, viewModelCauseDescriptionGetValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindings.setTextIfChanged(this.timeInput, viewModelCauseIconGetValue);
        }
    }
}
