/*
 * Binds a damage-selection layout to a DamageReportViewModel: two buttons, a text field, a
 * scrolling area and a list. Two LiveData values drive it. One sets the left button's state, and
 * the other, isSubmitting, switches visibility between the left button with the scroll area and
 * the list. setViewModel and the LiveData observers only set bits in mDirtyFlags, and
 * executeBindings clears them and updates the views those bits cover. The first pass after
 * construction also wires the two click listeners and the text watcher, whose callbacks reach the
 * view model's search, submit and save-for-later methods.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import adapters.BindingAdapters;
import app.binding2.TextViewBindings;
import callback.BindingClickListener;
import callback.RadioGroupListener;
import app.claim.DamageReportViewModel;

public final class DamageSelectionBinding extends DamageListBinding implements BindingClickListener.ClickCallback, RadioGroupListener.RadioCheckedCallback {
    /**
     * Slots 6 to 11 come from these ids, and slots 0 to 5 are the views marked for binding, cast
     * by index in the constructor.
     */
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final NestedScrollView scrollView;
    /**
     * Source ids 3 and 1 are the values onClick switches on; mCallback3 goes on leftButton and
     * mCallback1 on rightButton during a full rebind.
     */
    public final BindingClickListener mCallback3;
    public final BindingClickListener mCallback1;
    public final RadioGroupListener mRadioCallback;

    static {
        sViewIds.put(R.id.progress_bar, 6);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.select_damage_layout, 7);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.select_damage_title, 8);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.select_damage_des, 9);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.groupRadioContainer, 10);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.searchTextInputLayout, 11);
    }

    public DamageSelectionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewIds));
    }

    private DamageSelectionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialButton) bindings[5], (MaterialButton) bindings[2],
                (LinearLayout) bindings[10], (TextInputEditText) bindings[3], (RecyclerView) bindings[4]);
        ProgressBar progressBar = (ProgressBar) bindings[6];
        TextInputLayout searchTextInputLayout = (TextInputLayout) bindings[11];
        TextView selectDamageDescription = (TextView) bindings[9];
        ConstraintLayout selectDamageLayout = (ConstraintLayout) bindings[7];
        TextView selectDamageTitle = (TextView) bindings[8];
        this.leftButton.setTag(null);
        this.rightButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        this.scrollView = (NestedScrollView) bindings[1];
        this.scrollView.setTag(null);
        this.inputField.setTag(null);
        this.damageList.setTag(null);
        root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
        this.mCallback3 = new BindingClickListener(this, 3);
        this.mCallback1 = new BindingClickListener(this, 1);
        this.mRadioCallback = new RadioGroupListener(this);
        // invalidateAll sets only 0x8, which every mask in executeBindings includes, so the first
        // pass reads both LiveData values and wires the listeners.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x8L;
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
        // Slot 0 is registered with reasonGroupLabels and slot 1 with isSubmitting in
        // executeBindings; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectionButtonState((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelIsSubmitting((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectionButtonState(LiveData viewModelSelectionButtonState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSubmitting(MutableLiveData viewModelIsSubmitting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(DamageReportViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 is in both 0xd and 0xe, so a new view model re-reads and re-registers both
            // LiveData values; a null one clears both registrations.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
        @Override
        public final void onAfterTextChanged(android.text.Editable s) {
            // Each change of the search field searches the damage answers; no view model, no search.
            final DamageReportViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                viewModel.searchReasons(s == null ? "" : s.toString());
            }
        }

        @Override
        public final void onClick(int sourceId, View callbackArg_0) {
            // Source 3 is the left button, which submits. Source 1 is the right button, which
            // saves for later: it reports the "Type" screen and closes the flow. A null view model
            // makes either click a no-op.
            if (sourceId != 1) {
                if (sourceId == 3) {
                    final DamageReportViewModel viewModel = this.viewModel;
                    if (viewModel != null) {
                        viewModel.submitReasons();
                    }
                }
            }
            else {
                final DamageReportViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.pageNavigator.openDetail("Type");
                    viewModel.finishWithResult(0);
                }
            }
        }
    // Dirty bits: 0 = selectionButtonState, 1 = isSubmitting, 2 = view model, 3 = full rebind.
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the bits in one locked step keeps a change that arrives mid-pass
            // for the next rebind.
            mDirtyFlags = 0;
        }
        DamageReportViewModel viewModel = this.viewModel;
        // The false default is overwritten whenever bit 1, 2 or 3 is set, and it is used only
        // under the same 0xe guard, so the default never reaches a view.
        boolean notSubmitting = false;
        Boolean viewModelSelectionButtonStateGetValue;
        Boolean viewModelIsSubmittingGetValue;

        if ((dirtyFlags & 0xfL) != 0) {
            if ((dirtyFlags & 0xdL) != 0) {
                // Slot 0 observes reasonGroupLabels, and its Boolean value becomes the left
                // button's state.
                LiveData viewModelSelectionButtonState = viewModel != null ? viewModel.reasonGroupLabels : null;
                updateLiveDataRegistration(0, viewModelSelectionButtonState);
                viewModelSelectionButtonStateGetValue = viewModelSelectionButtonState != null
                        ? (Boolean) viewModelSelectionButtonState.getValue() : null;
            }
            else {
                viewModelSelectionButtonStateGetValue = null;
            }
            if ((dirtyFlags & 0xeL) != 0) {
                LiveData viewModelIsSubmitting = viewModel != null ? viewModel.isSubmitting : null;
                updateLiveDataRegistration(1, viewModelIsSubmitting);
                viewModelIsSubmittingGetValue = viewModelIsSubmitting != null
                        ? (Boolean) viewModelIsSubmitting.getValue() : null;
                // safeUnbox turns a null isSubmitting into false. Example: true gives
                // notSubmitting false, so leftButton and scrollView get false and damageList gets
                // true; null or no view model gives notSubmitting true, and damageList gets null.
                notSubmitting = !ViewDataBinding.safeUnbox(viewModelIsSubmittingGetValue);
            }
            else {
                viewModelIsSubmittingGetValue = null;
            }
        }
        else {
            viewModelIsSubmittingGetValue = null;
            viewModelSelectionButtonStateGetValue = null;
        }
        // Listeners and the text watcher are attached only on a full rebind from invalidateAll,
        // not on a LiveData change or a new view model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.leftButton.setOnClickListener(mCallback3);
            this.rightButton.setOnClickListener(mCallback1);
            TextViewBindings.bindTextWatcher(this.damageDetail, this.mRadioCallback, null);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setButtonState(this.leftButton, viewModelSelectionButtonStateGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            BindingAdapters.setVisible(this.leftButton, notSubmitting);
            BindingAdapters.setVisible(this.scrollView, notSubmitting);
            // damageList gets the raw Boolean rather than notSubmitting, so it is shown in the
            // opposite case from the two views above.
            BindingAdapters.setVisible(this.damageList, viewModelIsSubmittingGetValue);
        }
    }
}
