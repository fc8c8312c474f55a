/*
 * Binds a DocumentViewModel to the document list screen. isLoading sets a progress bar's
 * visibility, isEmpty sets a container's visibility, and two zero-state strings fill two
 * TextViews. Both LiveData are observed through slots 0 and 1, and their changes return through
 * onFieldChange as dirty bits. setDocModel swaps the model and marks everything that depends on
 * it. The RecyclerViews, alert icon and message are located by id but not written here.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;

import adapters.BindingAdapters;
import app.belvorix.DocumentViewModel;

public final class DocListBinding extends DocListBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bits are 1 for isLoading, 2 for isEmpty, 4 for a new model and 8 for a full invalidate.
     */
    public long dirtyFlags = -1L;
    /**
     * Progress bar whose visibility is given isLoading's value.
     */
    public final ProgressBar mboundView1;
    /**
     * Layout whose visibility is given isEmpty's value.
     */
    public final LinearLayout mboundView2;
    public final TextView mboundView3;
    public final TextView mboundView4;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.mainDocList, 5);
        sparseIntArray.put(R.id.extDocList, 6);
        sparseIntArray.put(R.id.alertIcon, 7);
        sparseIntArray.put(R.id.message, 8);
    }

    public DocListBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, VIEWS_WITH_IDS));
    }

    private DocListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 6 goes to extDocList and slot 5 to mainDocList, following the base constructor's
        // order.
        super(bindingComponent, view, (RecyclerView) bindings[6], (RecyclerView) bindings[5], (ImageView) bindings[7], (TextView) bindings[8]);
        ((NestedScrollView) bindings[0]).setTag((Object) null);
        ProgressBar progressBar = (ProgressBar) bindings[1];
        this.mboundView1 = progressBar;
        progressBar.setTag((Object) null);
        LinearLayout linearLayout = (LinearLayout) bindings[2];
        this.mboundView2 = linearLayout;
        linearLayout.setTag((Object) null);
        TextView textView = (TextView) bindings[3];
        this.mboundView3 = textView;
        textView.setTag((Object) null);
        TextView textView2 = (TextView) bindings[4];
        this.mboundView4 = textView2;
        textView2.setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        Boolean loading;
        Boolean listVisible;
        String title;
        String subtitle;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentViewModel docModel = this.docModel;
        // 15 is any of the four bits. Each inner mask adds one LiveData bit to 8|4, for example 13
        // = 8|4|1 for loading and 14 = 8|4|2 for isEmpty.
        if ((flags & 15) != 0) {
            if ((flags & 13) != 0) {
                LiveData<Boolean> liveData = docModel != null ? docModel.isLoading : null;
                // Moves slot 0 onto the current model's isLoading and drops any observer on an
                // earlier model's LiveData. With no model the slot is cleared and loading binds as
                // null.
                updateLiveDataRegistration(0, liveData);
                loading = liveData != null ? liveData.getValue() : null;
            } else {
                loading = null;
            }
            // The zero-state strings are plain fields that are not observed, so later changes to
            // them show only after setDocModel or invalidateAll.
            if ((flags & 12) != 0 && docModel != null) {
                subtitle = docModel.zeroStateCurrentDesc;
                title = docModel.zeroStateCurrentTitle;
            } else {
                subtitle = null;
                title = null;
            }
            if ((flags & 14) != 0) {
                LiveData<Boolean> listLiveData = docModel != null ? docModel.isEmpty : null;
                updateLiveDataRegistration(1, listLiveData);
                listVisible = listLiveData != null ? listLiveData.getValue() : null;
            } else {
                listVisible = null;
            }
        } else {
            loading = null;
            listVisible = null;
            subtitle = null;
            title = null;
        }
        if ((13 & flags) != 0) {
            BindingAdapters.bindVisible(this.mboundView1, loading);
        }
        if ((14 & flags) != 0) {
            // An isEmpty change sets bit 2, which matches 14 but not 13 or 12, so only this
            // visibility is rebound.
            BindingAdapters.bindVisible(this.mboundView2, listVisible);
        }
        if ((flags & 12) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, subtitle);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone matches all three masks, so every view is rewritten on the next pass.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is isLoading and slot 1 is isEmpty, as registered in executeBindings, and any
        // other slot returns false.
        if (localFieldId == 0) {
            return onChangeLoading((MutableLiveData) object, fieldId);
        }
        if (localFieldId != 1) {
            return false;
        }
        return onChangeListVisible((MutableLiveData) object, fieldId);
    }

    private boolean onChangeListVisible(MutableLiveData listVisible, int fieldId) {
        // Only fieldId 0, the id a LiveData change reports, marks the binding dirty.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeLoading(MutableLiveData loading, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setDocModel(DocumentViewModel documentViewModel) {
        this.docModel = documentViewModel;
        synchronized (this) {
            // Bit 4 is in every mask, so a new model re-registers both LiveData and rereads the
            // zero-state text.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }
}
