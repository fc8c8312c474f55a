/*
 * Data binding for a layout whose root LinearLayout holds one RecyclerView. It binds no variables,
 * so the dirty flag only records that a rebind was requested.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;

public final class CarListBindingImpl extends LinearContainerBinding {

    public static final SparseIntArray viewIds;
    /**
     * Starts at -1, so hasPendingBindings reports true until the constructor's invalidateAll sets
     * it to 1. Bit 1 is the only bit set afterwards.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.carListRv, 1);
    }

    public CarListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 2 views: index 0 is the root layout and index 1 is the view
        // registered in viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, viewIds));
    }

    // views are mapped once and then handed to the base binding
    private CarListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        RecyclerView carListRv = (RecyclerView) bindings[1];
        // Clears the root's layout tag once mapping has used it, then tags the root view with this
        // binding so it can be found from the view.
        this.root.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
