/*
 * Binds a host layout: a ConstraintLayout root containing an AppBarLayout with an HcToolbar, plus
 * a FrameLayout that hosts content. The views are only looked up by id and handed to the base
 * class. With no variables or observables, the dirty flag only records whether a pass has run
 * since construction or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.hyrecarandroid.R;

public final class ToolbarHostBinding extends MainToolbarBinding {

    /**
     * Ids and slots for the app bar, toolbar and host frame. The root in slot 0 makes four slots.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbarLayout, 1);
        sViewsWithIds.put(R.id.mainToolbar, 2);
        sViewsWithIds.put(R.id.hostFragment, 3);
    }
    /**
     * All bits are set until invalidateAll in the constructor leaves bit 1.
     */
    public long mDirtyFlags = -1L;

    public ToolbarHostBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, indexed by their binding slot
    private ToolbarHostBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The base constructor takes root, host frame and toolbar, so slots 0, 3 and 2 are passed
        // in that order.
        super(component, root, (ConstraintLayout) bindings[0], (FrameLayout) bindings[3], (HcToolbar) bindings[2]);
        final AppBarLayout toolbarLayout = (AppBarLayout) bindings[1];
        // Clears the root's layout tag once mapping is done.
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * Reports pending work until executeBindings clears the flag.
     */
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
        return false;
    }

    /**
     * Clears the flag, since nothing else is bound.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

}
