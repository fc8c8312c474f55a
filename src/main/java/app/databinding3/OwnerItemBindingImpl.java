/*
 * Binding for an owner list item: a CardView root containing a ConstraintLayout with date, name,
 * image and rentals views. No variables are bound, so executeBindings only clears the pending flag
 * and onFieldChange never requests a rebind.
 */
package app.databinding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.lanletor.hyrecarandroid.R;

public final class OwnerItemBindingImpl extends SimpleBinding {

    public static final SparseIntArray viewIds;
    /**
     * Holds -1 before the constructor finishes, 1 after invalidateAll and 0 after each
     * executeBindings; any non-zero value means a rebind is pending.
     */
    public long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.parentCL, 1);
        viewIds.put(R.id.date, 2);
        viewIds.put(R.id.ownerName, 3);
        viewIds.put(R.id.ownerImg, 4);
        viewIds.put(R.id.rentals, 5);
    }

    public OwnerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Requests 6 slots: index 0 is the root CardView, and indices 1 to 5 follow the viewIds
        // table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
    }

    // views are mapped once and then handed to the base binding
    private OwnerItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        TextView date = (TextView) bindings[2];
        ImageView ownerImg = (ImageView) bindings[4];
        TextView ownerName = (TextView) bindings[3];
        ConstraintLayout parentLayout = (ConstraintLayout) bindings[1];
        TextView rentals = (TextView) bindings[5];
        ((CardView) bindings[0]).setTag(null);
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
