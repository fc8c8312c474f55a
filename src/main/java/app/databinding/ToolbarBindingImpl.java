/*
 * Binds the account deletion layout to a DeleteAccountViewModel. setViewModel, changes to the
 * observed isLoading LiveData and changes in the included simple_row binding each set a dirty bit.
 * executeBindings takes and clears the bits under the lock, then updates only what each bit
 * affects: progress visibility, the header, detail title and footer texts, and the detail row's
 * icon and click setup. A click on the detail row reaches onClick, which opens the detail screen
 * through the view model's router.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import accountdeletion.DeleteAccountViewModel;

import app.binding2.TextViewBindings;

import androidx.appcompat.content.res.AppCompatResources;

import adapters.BindingAdapters;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.coremodule.db.AccountDeletionRemote;
import com.lanletor.coremodule.db.Detail;
import com.lanletor.hyrecarandroid.R;

import uikitbinding.SimpleRowBinding;

import app.callback.ClickCallback;

public final class ToolbarBindingImpl extends ToolbarBinding implements ClickCallback.ClickHandler {
    /**
     * The included simple_row layout fills slot 5 and sits inside the view in slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Untagged views: toolbar layout in slot 6, toolbar in slot 7 and divider in slot 8.
     */
    public static final SparseIntArray sViewsWithIds;
    public final FrameLayout rootLayout;
    public final ClickCallback clickCallback;
    /**
     * Bit meanings used below: 1 isLoading changed, 2 detail row changed, 4 view model set, 8 full
     * invalidation.
     */
    public long dirtyFlags = -1;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"simple_row"}, new int[]{5}, new int[]{R.layout.simple_row});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.toolbarLayout, 6);
        sViewsWithIds.put(R.id.mainToolbar, 7);
        sViewsWithIds.put(com.belsaro.R.id.divider, 8);
    }

    public ToolbarBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ToolbarBindingImpl(DataBindingComponent dataBindingComponent, View root, Object[] bindings) {
        // The casts depend on slot order: 2 header text, 8 divider, 7 toolbar, 5 detail row, 3
        // progress bar, 4 footer button.
        super(dataBindingComponent, root, (TextView) bindings[2], (View) bindings[8], (HcToolbar) bindings[7], (SimpleRowBinding) bindings[5], (ProgressBar) bindings[3], (MaterialButton) bindings[4]);
        AppBarLayout appBarLayout = (AppBarLayout) bindings[6];
        this.headerText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        ViewDataBinding detailRowBinding = this.detailRow;
        if (detailRowBinding != null) {
            // Links the included binding to this outer one so its rebind requests go through this
            // binding.
            detailRowBinding.mContainingBinding = this;
        }
        this.progressBar.setTag(null);
        this.footerButton.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // onClick ignores its id argument, so every click from this callback opens the detail
        // screen.
        this.clickCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override // app.callback.ClickCallback.ClickHandler
    public final void onClick(int i, View view) {
        boolean z;
        DeleteAccountViewModel deleteAccountViewModel = this.viewModel;
        // With no view model set, the click does nothing.
        if (deleteAccountViewModel != null) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            deleteAccountViewModel.router.openDetail();
        }
    }

    @Override // app.databinding.ToolbarBinding
    public final void setViewModel(DeleteAccountViewModel deleteAccountViewModel) {
        this.viewModel = deleteAccountViewModel;
        synchronized (this) {
            // Bit 4 alone refreshes the isLoading subscription and all texts, but not the bit-8
            // row setup.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j2;
        synchronized (this) {
            j2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DeleteAccountViewModel deleteAccountViewModel = this.viewModel;
        // Mask 13 is bits 1, 4 and 8; any of them re-reads isLoading and updates the progress bar.
        long j3 = j2 & 13;
        String str = null;
        Boolean bool;
        String str2;
        String str3;
        if (j3 != 0) {
            LiveData liveData;
            if (deleteAccountViewModel != null) {
                liveData = deleteAccountViewModel.isLoading;
            } else {
                liveData = null;
            }
            // Re-registering on each pass moves the observer to the current model's isLoading, or
            // drops it when the model is null.
            updateLiveDataRegistration(0, liveData);
            bool = liveData != null ? (Boolean) liveData.getValue() : null;
            // Mask 12 (bits 4 and 8) limits text work to a new view model or full invalidation, so
            // an isLoading-only change (flags 1) skips it.
            if ((j2 & 12) != 0) {
                AccountDeletionRemote accountDeletionRemote;
                if (deleteAccountViewModel != null) {
                    accountDeletionRemote = deleteAccountViewModel.accountDeletion;
                } else {
                    accountDeletionRemote = null;
                }
                String headerParagraph;
                Detail detail;
                if (accountDeletionRemote != null) {
                    str2 = accountDeletionRemote.getFooter_button_title();
                    headerParagraph = accountDeletionRemote.getHeader_paragraph();
                    detail = accountDeletionRemote.getDetail();
                } else {
                    detail = null;
                    str2 = null;
                    headerParagraph = null;
                }
                if (detail != null) {
                    str = detail.getTitle();
                }
                // str is reused: it holds the detail title, which moves to str3, and then the
                // header paragraph.
                str3 = str;
                str = headerParagraph;
            } else {
                str3 = null;
                str2 = null;
            }
        } else {
            str3 = null;
            bool = null;
            str2 = null;
        }
        if ((j2 & 12) != 0) {
            TextViewBindings.setTextIfChanged(this.headerText, str);
            this.detailRow.setDetail(str3);
            TextViewBindings.setTextIfChanged(this.footerButton, str2);
        }
        // Icon, click callback and root resource are set only on full invalidation, since none of
        // them depends on the view model.
        if ((j2 & 8) != 0) {
            this.detailRow.setIcon(AppCompatResources.getDrawable(mRoot.getContext(), R.drawable.ic_chevron_right));
            this.detailRow.setClickListener(this.clickCallback);
            this.detailRow.setRootResource(ViewDataBinding.resourceFromRoot(mRoot));
        }
        if (j3 != 0) {
            BindingAdapters.setVisible(this.progressBar, bool);
        }
        // Flushes the included row at once so the values set above reach its views in the same
        // pass.
        this.detailRow.executePendingBindings();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if this binding or the included row has unapplied changes.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.detailRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8;
        }
        // Invalidating the included row too makes a full refresh cover it.
        this.detailRow.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // Id 0 (isLoading) sets bit 1 and id 1 (detail row) sets bit 2; a nonzero field id or any
        // other id marks nothing and returns false.
        if (i != 0) {
            if (i != 1) {
                return false;
            }
            SimpleRowBinding profileRowView = (SimpleRowBinding) obj;
            if (i2 != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        MutableLiveData mutableLiveData = (MutableLiveData) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }
}
