/*
 * Keeps a footer button's text in step with the footer text of the value held in
 * ResubmitViewModel.remoteData. A new LiveData value, an error view change or a new view model
 * sets a bit in mDirtyFlags, and a rebind is requested. executeBindings then takes and clears
 * those bits, re-registers the LiveData, reads its current value and applies the text, and finally
 * flushes the included error view. The constructor needs the array from mapBindings before it can
 * cast the views, and it ends with invalidateAll so that the first pass binds everything.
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
import com.welvolin.zalrivel.model.DrivingHisInsRemote;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.hyrecarandroid.R;

import app.binding2.TextViewBindings;
import app.aldenex.ResubmitViewModel;

public final class DrivingHisInsBindingImpl extends DrivingHisInsBinding {

    /**
     * Index 1 of the bindings array is a layout whose child at index 3 is the included error_view
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps ids of views that have no binding expression to their slot in the bindings array:
     * toolbar at 4, title at 5.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 remoteData value, 0x2 error view, 0x4 new view model, 0x8 full invalidate; the
     * constructor's invalidateAll replaces the all-ones start value with 0x8.
     */
    public long mDirtyFlags = -1L;

    public DrivingHisInsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        // 6 is the size of the bindings array, slots 0 to 5.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6,
                        sIncludes, sViewsWithIds

                ));
    }

    private DrivingHisInsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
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
                // 0x8 lies inside the 0xd mask, so the next executeBindings rereads the view model
                // and rewrites the footer text even if no observed value changed.
                mDirtyFlags = 8;
        }
        // The included binding keeps its own flags, so it has to be invalidated separately.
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
        // Pending work in the included error view counts too, even when this binding's own flags
        // are zero.
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags  = 0L;

        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives mid-pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags  = 0L;
        }

        ResubmitViewModel viewModel  = this.viewModel;

        LiveData remoteData   = null;
        DrivingHisInsRemote viewModelRemoteDataGetValue   = null;
        String viewModelRemoteDataGetValueFooterButtonText  = null;

        // 0xd is 0x1 | 0x4 | 0x8, so an error view change alone (0x2) skips this block; for
        // example, setViewModel sets 0x4, 0x4 & 0xd = 0x4, and the text is recomputed.
        if ((dirtyFlags & 0xdL) != 0L) {



                if (viewModel  != null) {
                    // read viewModel.remoteData
                    remoteData  = viewModel.remoteData;
                }
                // Also called when remoteData is null, which stops slot 0 from observing a
                // previous view model's LiveData; a non-null LiveData reports later values through
                // onFieldChange slot 0.
                updateLiveDataRegistration(0, remoteData);


                if (remoteData  != null) {
                    // read viewModel.remoteData.getValue()
                    viewModelRemoteDataGetValue  = (DrivingHisInsRemote) remoteData .getValue();
                }


                // If the view model, its LiveData or the current value is null, the footer text
                // stays null and null is passed to the setter.
                if (viewModelRemoteDataGetValue  != null) {
                    // read viewModel.remoteData.getValue().footerButtonText
                    viewModelRemoteDataGetValueFooterButtonText  = viewModelRemoteDataGetValue .getFooterButtonText();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0L) {

            TextViewBindings.setTextIfChanged(this.footerButton, viewModelRemoteDataGetValueFooterButtonText);
        }
        // Runs on every pass, whatever the flags, so that the included view's own pending changes
        // are applied.
        this.errorView.executePendingBindings();
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner)
    {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included error view observes its LiveData under the same lifecycle.
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the registrations: 0 is remoteData from executeBindings and 1 is the
        // included error view; any other slot reports no change.
        switch (localFieldId)
        {
            case 0 :
                return onChangeViewModelRemoteData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemoteData(MutableLiveData ViewModelRemoteData, int fieldId)
    {
        // Only field id 0 marks the slot dirty; any other id returns false and triggers no rebind.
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
    public final void setViewModel(ResubmitViewModel ViewModel)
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
