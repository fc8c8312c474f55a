/*
 * Drives the profile image screen from two LiveData fields of ProfileImageViewModel. isLoading
 * sets a progress bar's visibility and whether the footer button can be clicked; profileImageData
 * supplies the footer, title, caption and detail list texts. Each observed source owns a bit in
 * mDirtyFlags: change callbacks and setViewModel set bits and request a rebind. executeBindings
 * then refreshes only the groups of views whose mask overlaps the bits it took. isLoading is
 * registered in two slots, one per group of views that reads it, so each group refreshes on its
 * own bit. The included error view binding is invalidated, flushed and given the lifecycle owner
 * together with this one.
 */
package zalrivel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.welvolin.zalrivel.model.ProfileImageInsRemote;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.hyrecarandroid.R;

import app.binding2.TextViewBindings;
import profile.image.ProfileImageViewModel;
import adapters.BindingAdapters;

public final class ProfileImageBindingImpl extends ProfileImageBinding {

    /**
     * Index 1 of the bindings array is a layout whose child at index 7 is the included error_view
     * layout.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Ids of views with no binding expression, mapped to bindings-array slots 8 to 13.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Bits: 0x1 isLoading in slot 0, 0x2 error view, 0x4 profileImageData, 0x8 isLoading in slot
     * 3, 0x10 new view model, 0x20 full invalidate.
     */
    public long mDirtyFlags = -1L;

    /**
     * The base class does not receive this view, so it is kept here for the visibility binding.
     */
    public final ProgressBar progressBar;

    public ProfileImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        // 14 is the size of the bindings array, slots 0 to 13.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 14,
                        sIncludes, sViewsWithIds

                ));
    }

    private ProfileImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root,
                (MaterialButton) bindings[5],
                (ImageView) bindings[12],
                (MaterialButton) bindings[13],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[4],
                (ImageView) bindings[11],
                (RelativeLayout) bindings[10],
                (ErrorViewBinding) bindings[7],
                (HcToolbar) bindings[8]);
        this.footerButton.setTag(null);

        this.detailListText.setTag(null);

        this.detailTitle.setTag(null);

        this.caption.setTag(null);

        ((LinearLayout) bindings[0])
                .setTag(null);

        ((LinearLayout) bindings[1])
                .setTag(null);

        // The bound progress bar sits in slot 6, which is not among the views passed to the base
        // constructor.
        progressBar = (ProgressBar) bindings[6];
        progressBar.setTag(null);

        // the included error view reports its changes to this binding
        ViewDataBinding binding = this.errorView;
        if (binding != null) {
            binding.mContainingBinding = this;
        }

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    static
    {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);

        sIncludes.setIncludes(
            1,
            new String[] {"error_view"},
            new int[] {7},
            new int[] {R.layout.error_view});

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.rentalCancelToolbar, 8);

        sViewsWithIds.put(R.id.detailImage, 9);

        sViewsWithIds.put(R.id.previewLayout, 10);

        sViewsWithIds.put(R.id.previewImage, 11);

        sViewsWithIds.put(R.id.cancel_btn, 12);

        sViewsWithIds.put(R.id.continueButton, 13);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x20 belongs to all three masks (0x31, 0x34 and 0x38), so after an invalidate
                // every group of views is rebound.
                mDirtyFlags = 32;
        }
        // The included binding has its own flags and is invalidated separately.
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

        Boolean viewModelIsLoading  = null;
        ProfileImageViewModel viewModel  = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading  = false;
        LiveData isLoading   = null;
        Boolean viewModelIsLoadingDObject  = null;
        ProfileImageInsRemote viewModelProfileImageDataGetValue   = null;
        String viewModelProfileImageDataGetValueFooterButtonText  = null;
        LiveData profileImageData   = null;
        String viewModelProfileImageDataGetValueCaption  = null;
        String viewModelProfileImageDataGetValueDetailTitle  = null;
        String viewModelProfileImageDataGetValueDetailListText  = null;


        // 0x3d holds every bit except 0x2, so an error view change alone reads nothing here and
        // only flushes the included binding.
        if ((dirtyFlags & 0x3dL) != 0L) {


            // 0x31 is 0x1 | 0x10 | 0x20, the progress bar group; a new isLoading value in slot 0
            // gives 0x1 & 0x31 = 0x1 and enters this block.
            if ((dirtyFlags & 0x31L) != 0L) {

                    if (viewModel  != null) {
                        // read viewModel.isLoading
                        isLoading  = viewModel.isLoading;
                    }
                    // Slot 0 tracks isLoading for the progress bar; passing null drops any
                    // registration with a previous view model.
                    updateLiveDataRegistration(0, isLoading);


                    if (isLoading  != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoading  = (Boolean) isLoading .getValue();
                    }
            }

            // 0x34 is 0x4 | 0x10 | 0x20, the text group: it runs for a new profileImageData value,
            // a new view model or a full invalidate.
            if ((dirtyFlags & 0x34L) != 0L) {

                    if (viewModel  != null) {
                        // read viewModel.profileImageData
                        profileImageData  = viewModel.profileImageData;
                    }
                    // Slot 2 reports later profileImageData values through onFieldChange, which
                    // sets 0x4.
                    updateLiveDataRegistration(2, profileImageData);


                    if (profileImageData  != null) {
                        // read viewModel.profileImageData.getValue()
                        viewModelProfileImageDataGetValue  = (ProfileImageInsRemote) profileImageData .getValue();
                    }


                    // All four texts come from the same value; when that value is null, every one
                    // of them is set to null.
                    if (viewModelProfileImageDataGetValue  != null) {
                        // read viewModel.profileImageData.getValue().footerButtonText
                        viewModelProfileImageDataGetValueFooterButtonText  = viewModelProfileImageDataGetValue .getFooterButtonText();
                        // read viewModel.profileImageData.getValue().caption
                        viewModelProfileImageDataGetValueCaption  = viewModelProfileImageDataGetValue .getCaption();
                        // read viewModel.profileImageData.getValue().detailTitle
                        viewModelProfileImageDataGetValueDetailTitle  = viewModelProfileImageDataGetValue .getDetailTitle();
                        // read viewModel.profileImageData.getValue().detailListText
                        viewModelProfileImageDataGetValueDetailListText  = viewModelProfileImageDataGetValue .getDetailListText();
                    }
            }

            // 0x38 is 0x8 | 0x10 | 0x20, the clickability group, driven by the second registration
            // of isLoading.
            if ((dirtyFlags & 0x38L) != 0L) {

                    if (viewModel  != null) {
                        // read viewModel.isLoading
                        isLoading  = viewModel.isLoading;
                    }
                    // Registering the same LiveData again in slot 3 makes its changes set 0x8
                    // through onChangeViewModelIsLoading1, apart from the progress bar's 0x1.
                    updateLiveDataRegistration(3, isLoading);


                    if (isLoading  != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingDObject  = (Boolean) isLoading .getValue();
                    }


                    // read safeUnbox(!safeUnbox(viewModel.isLoading.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading  = ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewModelIsLoadingDObject ));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x38L) != 0L) {

            // Blocks clicks on the footer button while loading is true.
            this.footerButton.setClickable(androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading );
        }
        // Each text is applied only on passes where the text group's bits are set.
        if ((dirtyFlags & 0x34L) != 0L) {

            TextViewBindings.setTextIfChanged(this.footerButton, viewModelProfileImageDataGetValueFooterButtonText);
            TextViewBindings.setTextIfChanged(this.detailListText, viewModelProfileImageDataGetValueDetailListText);
            TextViewBindings.setTextIfChanged(this.detailTitle, viewModelProfileImageDataGetValueDetailTitle);
            TextViewBindings.setTextIfChanged(this.caption, viewModelProfileImageDataGetValueCaption);
        }
        if ((dirtyFlags & 0x31L) != 0L) {

            // The raw Boolean, which may be null, goes to the adapter unchanged.
            BindingAdapters.setVisible(this.progressBar, viewModelIsLoading);
        }
        // Runs on every pass so the included view's own pending changes are applied.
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
        // Slots 0 and 3 both carry isLoading, 1 the included error view and 2 profileImageData;
        // any other slot reports no change.
        switch (localFieldId)
        {
            case 0 :
                return onChangeViewModelIsLoading((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeErrorView((ErrorViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelProfileImageData((MutableLiveData) object, fieldId);
            case 3 :
                return onChangeViewModelIsLoading1((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(MutableLiveData ViewModelIsLoading, int fieldId)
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
    private boolean onChangeViewModelProfileImageData(MutableLiveData ViewModelProfileImageData, int fieldId)
    {
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags        |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading1(MutableLiveData ViewModelIsLoading, int fieldId)
    {
        // Sets 0x8, which only the clickability mask 0x38 and the outer 0x3d include.
        if (fieldId == 0) {
            synchronized(this) {
                    this.mDirtyFlags        |= 0x8L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final void setViewModel(ProfileImageViewModel ViewModel)
    {
        this.viewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags        |= 0x10L;
        }
        // Property listeners hear about the new view model, and the rebind that follows picks up
        // the 0x10 bit.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

}
