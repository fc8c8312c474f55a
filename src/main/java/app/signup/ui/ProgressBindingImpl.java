/*
 * Binds a layout that holds a single progress bar and has no variables. mapBindings finds the bar
 * by id, the base class keeps it, and each rebind just clears dirtyFlags. onBind is an empty hook.
 */
package app.signup.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.lanletor.hyrecarandroid.R;

public final class ProgressBindingImpl extends ProgressBindingBase {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    @Override
    public void onBind() {}

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // The bar fills slot 1 and the LinearLayout root fills slot 0, hence the count of 2.
        sparseIntArray.put(R.id.loadingProgressBar, 1);
    }

    public ProgressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, ProgressBindingImpl.VIEW_ID_MAP));
    }

    private ProgressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ProgressBar) bindings[1]);
        this.dirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag((Object) null);
        root.setTag(R.id.dataBinding, this);
        // Sets a pending flag and schedules a rebind, so hasPendingBindings stays true until the
        // first executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only whether the value is nonzero matters, because executeBindings tests no bits.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }
}
