/*
 * Binds the toolbar host layout and passes the root ConstraintLayout, the toolbar and the host
 * FrameLayout up to BaseToolbarBinding. The layout has no bound expressions, so mDirtyFlags only
 * records whether a binding pass is pending. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reads it.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.hyrecarandroid.R;

public final class ToolbarHostBinding extends BaseToolbarBinding {

    public static final SparseIntArray sViewsWithIds;

    /**
     * -1 keeps the binding pending until the first executeBindings runs.
     */
    public long mDirtyFlags = -1L;


    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; slots 1 to 3 hold the app bar, the toolbar and the host frame, found
        // by id.
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.toolbarLayout, 1);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.mainToolbar, 2);
        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.hostFragment, 3);
    }

    public ToolbarHostBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots are mapped, and there are no included layouts.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private ToolbarHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0],
                (FrameLayout) bindings[3],
                (HcToolbar) bindings[2]);
        AppBarLayout toolbarLayout = (AppBarLayout) bindings[1];
        this.rootLayout.setTag((Object) null);
        // Storing the binding on the root under the dataBinding tag lets DataBindingUtil retrieve
        // it from the view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observables are registered, so every field change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }


}
