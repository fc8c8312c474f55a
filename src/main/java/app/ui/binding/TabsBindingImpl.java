/*
 * Binds the tabs layout without any expression. It maps the tab strip and view pager into slots,
 * registers itself on the root, and its executeBindings only clears the dirty flags. setViewModel
 * stores the chat holder without marking anything dirty.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.welvolin.uikit.SwipeDisabledViewPager;
import com.lanletor.hyrecarandroid.R;

public final class TabsBindingImpl extends TabsBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.slidingTabs, 1);
        viewIds.put(R.id.viewpager, 2);
    }

    public TabsBindingImpl(DataBindingComponent component, View view) {
        super(component, view);
        this.dirtyFlags = -1;
        // Unlike the other bindings here, the views are mapped after the superclass constructor,
        // since the superclass takes no views.
        Object[] bindings = ViewDataBinding.mapBindings(component, view, 3, null, viewIds);
        TabLayout tabLayout = (TabLayout) bindings[1];
        SwipeDisabledViewPager viewPager = (SwipeDisabledViewPager) bindings[2];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 only needs to be nonzero so that hasPendingBindings reports work until
            // executeBindings runs.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(app.chat2.ChatParentHolder viewModel) {
        // No dirty bit and no rebind: executeBindings reads nothing from the holder.
        this.mViewModel = viewModel;
    }

    /**
     * No pending action exists, so this is a no-op.
     */
    @Override
    public final void runPendingAction() {}
}
