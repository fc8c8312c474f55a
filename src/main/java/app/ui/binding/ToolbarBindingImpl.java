/*
 * Maps the toolbar layout's views into four slots and hands the root, host frame and toolbar to
 * the superclass; with no bound expressions, executeBindings only clears the dirty flags.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welvolin.uikit.main.ActionToolbar;
import com.lanletor.hyrecarandroid.R;

public final class ToolbarBindingImpl extends ToolbarBinding {
    public static final SparseIntArray viewIds;
    public long dirtyFlags;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbarLayout, 1);
        viewIds.put(R.id.mainToolbar, 2);
        // The root has no id entry and takes slot 0.
        viewIds.put(R.id.hostFragment, 3);
    }

    public ToolbarBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, null, viewIds));
    }

    private ToolbarBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        // Slot 0 becomes rootLayout, slot 3 hostFragment and slot 2 mainToolbar, matching the
        // superclass parameter order.
        super(component, view, ((ConstraintLayout) bindings[0]), ((FrameLayout) bindings[3]), ((ActionToolbar) bindings[2]));
        this.dirtyFlags = -1;
        AppBarLayout appBarLayout = (AppBarLayout) bindings[1];
        // The root's binding tag is cleared once mapping has found it.
        this.rootLayout.setTag((Object) null);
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
            // This binding marks full invalidation with bit 1 rather than 2; any nonzero value
            // makes hasPendingBindings true.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is ever handled.
        return false;
    }
}
