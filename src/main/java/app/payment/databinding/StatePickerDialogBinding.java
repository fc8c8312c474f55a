/*
 * Binds the state picker dialog layout: a title, a NumberPicker and cancel and OK buttons under a
 * LinearLayout root. No expressions or observables are bound. The dirty flag therefore only
 * records whether an empty binding pass is still due: invalidateAll sets it and requests a rebind,
 * and executeBindings clears it.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.databinding2.SingleViewBinding;

import com.shawnlin.numberpicker.NumberPicker;
import com.lanletor.hyrecarandroid.R;

public final class StatePickerDialogBinding extends SingleViewBinding {
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so hasPendingBindings stays true until the first executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slot 0 is kept for the root; the four identified views take slots 1 through 4.
        sparseIntArray.put(R.id.statePickerTitle, 1);
        sViewsWithIds.put(R.id.statePicker, 2);
        // The cancel button's id is resolved from the Instabug library's R class rather than the
        // app's.
        sViewsWithIds.put(com.instabug.all.R.id.cancel, 3);
        sViewsWithIds.put(R.id.ok, 4);
    }

    public StatePickerDialogBinding(DataBindingComponent bindingComponent, View root) {
        // There are no included layouts, so null is passed for them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private StatePickerDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        TextView cancelButton = (TextView) bindings[3];
        TextView okButton = (TextView) bindings[4];
        NumberPicker statePicker = (NumberPicker) bindings[2];
        TextView titleView = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Storing the binding on the root under the dataBinding tag lets DataBindingUtil find it
        // again from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // No observable is registered, so no field change can mark this binding dirty.
        return false;
    }

    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, the pass only clears the flag.
            this.mDirtyFlags = 0;
        }
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

}
