/*
 * Keeps the footer button's text equal to the footer text of the value held in
 * ProofOfResiViewModel.screenData. A new LiveData value, an error view change or a new view model
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits,
 * re-registers the LiveData, reads its value, applies the text and flushes the included error
 * view. The constructor casts views from the array returned by mapBindings, then calls
 * invalidateAll so the first pass binds everything.
 */
package zalrivel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.welvolin.zalrivel.model.ProofOfResiInsRemote;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.hyrecarandroid.R;

import app.binding2.TextViewBindings;
import app.zalrivel.proofofresidency.ProofOfResiViewModel;

public final class ProofOfResiBindingImpl extends ProofOfResiBinding {

    /**
     * Index 1 of the bindings array is a layout whose child at index 3 is the included error_view
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views with no binding expression to their slots in the bindings array: toolbar
     * at 4, title at 5.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 screenData value, 0x2 error view, 0x4 new view model, 0x8 full invalidate; the
     * constructor's invalidateAll replaces the all-ones start value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public ProofOfResiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6,
                        sIncludes, sViewsWithIds

                ));
    }

    private ProofOfResiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root,
                (MaterialButton) bindings[2],
                (TextView) bindings[5],
                (ErrorViewBinding) bindings[3],
                (HcToolbar) bindings[4]);
        // mapBindings located these views through their layout tags; once each one is held here,
        // its tag is cleared.
        this.footerButton.setTag(null);

        ((LinearLayout) bindings[0])
                .setTag(null);

        ((LinearLayout) bindings[1])
                .setTag(null);

        // the included error view reports its changes to this binding
        ViewDataBinding binding = this.errorView;
        if (binding != null) {
            binding.mContainingBinding = this;
        }

        // Lets this binding be looked up again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);

        sIncludes.setIncludes(
            1,
            new String[] {"error_view"},
            new int[] {3},
            new int[] {R.layout.error_view});

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.rentalCancelToolbar, 4);

        sViewsWithIds.put(R.id.detailTitle, 5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x8 lies inside the 0xd mask, so the next pass rewrites the footer text even
                // when no observed value changed.
                mDirtyFlags = 8;
        }
        // The included binding keeps its own flags and is invalidated separately.
        this.errorView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included error view counts even when this binding's flags are zero.
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags  = 0L;

        synchronized(this) {
            // Taking and clearing the flags under the lock keeps changes that arrive mid-pass for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags  = 0L;
        }

        ProofOfResiViewModel viewModel  = this.viewModel;

        LiveData remoteLiveData   = null;
        ProofOfResiInsRemote viewModelRemoteLiveDataGetValue   = null;
        String viewModelRemoteLiveDataGetValueFooterButtonText  = null;

        // 0xd is 0x1 | 0x4 | 0x8; for example, an error view change alone gives 0x2 & 0xd = 0, so
        // the footer text is left untouched.
        if ((dirtyFlags & 0xdL) != 0L) {



                if (viewModel  != null) {
                    // read viewModel.remoteLiveData
                    remoteLiveData  = viewModel.screenData;
                }
                // Also called with null, which drops slot 0's registration with a previous view
                // model; a non-null LiveData reports new values through onFieldChange slot 0.
                updateLiveDataRegistration(0, remoteLiveData);


                if (remoteLiveData  != null) {
                    // read viewModel.remoteLiveData.getValue()
                    viewModelRemoteLiveDataGetValue  = (ProofOfResiInsRemote) remoteLiveData .getValue();
                }


                // A null view model, LiveData or value leaves the footer text null, and null is
                // passed to the setter.
                if (viewModelRemoteLiveDataGetValue  != null) {
                    // read viewModel.remoteLiveData.getValue().footerButtonText
                    viewModelRemoteLiveDataGetValueFooterButtonText  = viewModelRemoteLiveDataGetValue .getFooterButtonText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0L) {

            TextViewBindings.setTextIfChanged(this.footerButton, viewModelRemoteLiveDataGetValueFooterButtonText);
        }
        // Runs on every pass so the included view's own pending changes are applied.
        this.errorView.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included error view observes under the same lifecycle.
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the LiveData registered in executeBindings and slot 1 the included error view;
        // any other slot reports no change.
        switch (localFieldId)
        {
            case 0 :
                return onChangeViewModelRemoteLiveData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemoteLiveData(MutableLiveData ViewModelRemoteLiveData, int fieldId)
    {
        // Only field id 0 marks the slot dirty; any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags        |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorView(ErrorViewBinding ErrorView, int fieldId)
    {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags        |= 0x2L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(ProofOfResiViewModel ViewModel)
    {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags        |= 0x4L;
        }
        // Property listeners hear about the new view model, and the rebind that follows picks up
        // the 0x4 bit.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

}
