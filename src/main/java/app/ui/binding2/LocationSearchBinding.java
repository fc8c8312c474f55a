/*
 * Binds AddressConfirmViewModel to the address search layout. Setting the model, or a change in an
 * observed LiveData, sets bits in dirtyFlags and schedules a rebind. executeBindings then reads
 * only the sources whose bits are set, re-registers LiveData slots 0 to 2 and writes the values
 * into the views. Edits in the two input fields return through the InverseBindingListeners, and
 * the resulting LiveData change re-enters through onFieldChange. The note texts come from the
 * model's bgcAddress field, which is read only on a model change or a full rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletor.coremodule.db.BgcAddressRemote;

import app.binding2.TextViewBindings;
import adapters.BindingAdapters;
import addressconfirm.AddressConfirmViewModel;

/**
 * Two-way binding for the address search: the query text and the apartment number flow both ways;
 * the progress and note texts flow only into the views.
 */
public final class LocationSearchBinding extends LocationSearchBaseBinding {
    /**
     * Maps the layout ids of views without a binding tag to their slot in the array that
     * mapBindings returns; here those are slots 8 to 15.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    /**
     * Bits: 1 progressFlag, 2 queryText, 4 aptNumber, 8 the view model, 16 a full rebind.
     */
    public long dirtyFlags = -1L;
    // Writes the edited search text back into the view model's query
    public InverseBindingListener searchWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            // Reads the field's current text; the null checks below drop the edit when there is no
            // model or no query LiveData.
            String text = TextViewBindings.getTextString(searchText);
            AddressConfirmViewModel model = viewModel;
            if (model != null) {
                MutableLiveData<String> query = model.queryText;
                if (query != null) {
                    // This write is observed through slot 1, so onFieldChange sets bit 2 and the
                    // next pass pushes the same text back into searchText.
                    query.setValue(text);
                }
            }
        }
    };
    // Writes the edited apartment number back into the view model
    public InverseBindingListener aptWatcher = new InverseBindingListener() {
        @Override
        public final void onChange() {
            String text = TextViewBindings.getTextString(aptNumberInput);
            AddressConfirmViewModel model = viewModel;
            if (model != null) {
                // The change returns through slot 2 and sets bit 4 for the next pass.
                model.aptNumber.setValue(text);
            }
        }
    };

    static {
        // Slots 10, 11 and 15 filled here become clearFocusView, nearbyLayout and predictionsList
        // in the base class.
        VIEW_INDICES.put(R.id.progress_bar, 8);
        VIEW_INDICES.put(com.lanletor.hyrecarandroid.R.id.locationSearchLayout, 9);
        VIEW_INDICES.put(com.lanletor.hyrecarandroid.R.id.clearFocus, 10);
        VIEW_INDICES.put(com.lanletor.hyrecarandroid.R.id.nearbyLayout, 11);
        VIEW_INDICES.put(com.lanletor.hyrecarandroid.R.id.pinIcon, 12);
        VIEW_INDICES.put(com.lanletor.hyrecarandroid.R.id.nearby, 13);
        VIEW_INDICES.put(com.lanletor.hyrecarandroid.R.id.aptNumber, 14);
        VIEW_INDICES.put(com.lanletor.hyrecarandroid.R.id.predictionsRV, 15);
    }

    public LocationSearchBinding(DataBindingComponent component, View view) {
        // 16 is the size of the view array: slot 0 is the root RelativeLayout, and the other slots
        // come from binding tags or VIEW_INDICES.
        this(component, view, ViewDataBinding.mapBindings(component, view, 16, (ViewDataBinding.IncludedLayouts) null, VIEW_INDICES));
    }

    private LocationSearchBinding(DataBindingComponent component, View view, Object[] os) {
        // The casts fix the layout contract: slot 4 must be the search TextInputEditText, slot 3
        // the apartment input and slot 7 the bound progress bar, or a ClassCastException is
        // thrown.
        super(component, view, (TextInputEditText) os[4], (View) os[10], (TextView) os[2], (TextView) os[1], (TextInputEditText) os[3], (LinearLayout) os[11], (TextView) os[5], (TextView) os[6], (RecyclerView) os[15], (ProgressBar) os[7]);
        TextInputLayout textInputLayout = (TextInputLayout) os[14];
        TextInputLayout layout = (TextInputLayout) os[9];
        TextView nearby = (TextView) os[13];
        ImageView pinIcon = (ImageView) os[12];
        ProgressBar progressIndicator = (ProgressBar) os[8];
        // Clears the binding tags on the bound views now that mapBindings has matched them to
        // slots.
        searchText.setTag(null);
        topNoteDescription.setTag(null);
        topNoteTitle.setTag(null);
        aptNumberInput.setTag(null);
        ((RelativeLayout) os[0]).setTag(null);
        bottomNoteTitle.setTag(null);
        bottomNoteDescription.setTag(null);
        progressBar.setTag(null);
        view.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
        // Replaces the initial -1 with bit 16 and schedules the first full pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        String topNoteDescriptionValue;
        String topNoteTitleValue;
        String bottomNoteTitleValue;
        String bottomNoteDescriptionValue;
        String aptNumberValue;
        Boolean loadingValue;
        String queryValue;
        long flags;
        // Takes and clears the flags under the lock, so bits set by a LiveData change during this
        // pass survive for the next one.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        AddressConfirmViewModel model = viewModel;
        // Mask 31 matches any bit, and each source below is read when its own bit, bit 8 or bit 16
        // is set. Example: if only progressFlag changes, flags is 1, which passes mask 25 but not
        // 26, 28 or 24, so only the progress bar is updated.
        if ((31 & flags) != 0) {
            LiveData<Boolean> loading = null;
            if ((flags & 25) != 0) {
                if (model != null) {
                    loading = model.progressFlag;
                }
                // Registering slot 0 with the current LiveData, or with null when there is no
                // model, removes the observer from any earlier LiveData.
                updateLiveDataRegistration(0, loading);
                if (loading != null) {
                    loadingValue = loading.getValue();
                } else {
                    loadingValue = null;
                }
            } else {
                loadingValue = null;
            }
            if ((flags & 26) != 0) {
                LiveData<String> query = null;
                if (model != null) {
                    query = model.queryText;
                }
                // Slot 1 is the one onFieldChange maps to bit 2, and slot 2 below maps to bit 4.
                updateLiveDataRegistration(1, query);
                if (query != null) {
                    queryValue = query.getValue();
                } else {
                    queryValue = null;
                }
            } else {
                queryValue = null;
            }
            if ((flags & 28) != 0) {
                LiveData<String> result = null;
                if (model != null) {
                    result = model.aptNumber;
                }
                updateLiveDataRegistration(2, result);
                if (result != null) {
                    aptNumberValue = result.getValue();
                } else {
                    aptNumberValue = null;
                }
            } else {
                aptNumberValue = null;
            }
            // The note texts are plain fields, not LiveData, so no slot is registered for them;
            // they refresh only on bit 8 or 16.
            if ((flags & 24) != 0) {
                BgcAddressRemote bgcAddress = null;
                if (model != null) {
                    bgcAddress = model.bgcAddress;
                }
                if (bgcAddress != null) {
                    topNoteDescriptionValue = bgcAddress.getTop_note_description();
                    bottomNoteTitleValue = bgcAddress.getBottom_note_title();
                    bottomNoteDescriptionValue = bgcAddress.getBottom_note_description();
                    topNoteTitleValue = bgcAddress.getTop_note_title();
                } else {
                    topNoteDescriptionValue = null;
                    topNoteTitleValue = null;
                    bottomNoteTitleValue = null;
                    bottomNoteDescriptionValue = null;
                }
            } else {
                topNoteDescriptionValue = null;
                topNoteTitleValue = null;
                bottomNoteTitleValue = null;
                bottomNoteDescriptionValue = null;
            }
        } else {
            queryValue = null;
            loadingValue = null;
            aptNumberValue = null;
            topNoteDescriptionValue = null;
            topNoteTitleValue = null;
            bottomNoteTitleValue = null;
            bottomNoteDescriptionValue = null;
        }
        if ((26 & flags) != 0) {
            TextViewBindings.setTextIfChanged(searchText, queryValue);
        }
        // The watchers are attached only on a full rebind, because both listeners read viewModel
        // at edit time and need no rebinding when the model changes.
        if ((16 & flags) != 0) {
            TextViewBindings.bindTextWatcher(searchText, null, searchWatcher);
            TextViewBindings.bindTextWatcher(aptNumberInput, null, aptWatcher);
        }
        if ((flags & 24) != 0) {
            TextViewBindings.setTextIfChanged(topNoteDescription, topNoteDescriptionValue);
            TextViewBindings.setTextIfChanged(topNoteTitle, topNoteTitleValue);
            TextViewBindings.setTextIfChanged(bottomNoteTitle, bottomNoteTitleValue);
            TextViewBindings.setTextIfChanged(bottomNoteDescription, bottomNoteDescriptionValue);
        }
        if ((flags & 28) != 0) {
            TextViewBindings.setTextIfChanged(aptNumberInput, aptNumberValue);
        }
        // A null loadingValue, whether from no model or an unset LiveData, is passed to
        // BindingAdapters.setVisible as it is.
        if ((25 & flags) != 0) {
            BindingAdapters.setVisible(progressBar, loadingValue);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until a pass clears the flags, and again after any
            // setViewModel call or observed change.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: bit 16 alone passes every mask in executeBindings.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each slot to a bit: 0 to 1, 1 to 2, 2 to 4. Only fieldId 0 counts, and returning
        // true makes the library request a rebind.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                if (localFieldId != 2) {
                    return false;
                }
                LiveData resultData = (LiveData) object;
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 4;
                }
                return true;
            }
            MutableLiveData queryData = (MutableLiveData) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized (this) {
                dirtyFlags |= 2;
            }
            return true;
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
    public final void setViewModel(AddressConfirmViewModel viewModel) {
        // Bit 8 is in every source mask, so the next pass reads all values from the new model and
        // moves the three slot registrations onto its LiveData.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
