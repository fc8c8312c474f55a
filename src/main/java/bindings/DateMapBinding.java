/*
 * Binds a layout holding a map, a date list and their toolbar to typed view fields, and has no
 * bound expressions. The static idMap gives each view id a slot index. mapBindings fills an
 * eleven-slot array from the inflated root, and the private constructor passes the six slots the
 * parent exposes. pendingFlags only records whether a rebind is outstanding, and executeBindings
 * simply clears it.
 */
package bindings;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.lanletor.hyrecarandroid.R;

public final class DateMapBinding extends MapListBinding {
    /**
     * Slot indices start at 1 because slot 0 holds the root layout, which the constructor reads
     * from bindings[0].
     */
    public static final SparseIntArray idMap = new SparseIntArray();
    public long pendingFlags;

    static {
        idMap.put(R.id.toolbarLayout, 1);
        idMap.put(R.id.titleBar, 2);
        idMap.put(R.id.backButton, 3);
        idMap.put(R.id.toolbarTitle, 4);
        idMap.put(R.id.currentDate, 5);
        idMap.put(R.id.mapLayout, 6);
        idMap.put(R.id.mapView, 7);
        idMap.put(com.belsaro.R.id.divider, 8);
        idMap.put(R.id.dateList, 9);
        idMap.put(R.id.progressBar, 10);
    }

    public DateMapBinding(DataBindingComponent bindingComponent, View root) {
        // Eleven slots: the root plus the ten mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, idMap));
    }

    private DateMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[3], (TextView) bindings[5], (RecyclerView) bindings[9], (View) bindings[8], (MapView) bindings[7], (ProgressBar) bindings[10]);
        // All bits set until invalidateAll() replaces them with the single initial-bind bit.
        this.pendingFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Storing this binding under the dataBinding tag lets the data-binding library find it
        // again from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * No fields are observed, so no change ever asks for a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * There is nothing to bind, so clearing the flags under the lock is all this does; after it,
     * hasPendingBindings reports false.
     */
    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }
}
