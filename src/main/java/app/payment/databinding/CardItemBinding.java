/*
 * Binding for a card list item that binds no data: it maps six views and hands four of them to
 * CardItemBaseBinding. invalidateAll sets the single bit 0x1 and requests a rebind, and
 * executeBindings only resets the mask to zero, so hasPendingBindings then returns false.
 */
package app.payment.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class CardItemBinding extends CardItemBaseBinding {
    public static final SparseIntArray viewIndexById;
    public long dirtyFlags;

    static {
        viewIndexById = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout; slots 3 (cardSubTitle) and 4 (defaultLabel) are
        // mapped but not passed to the base constructor.
        viewIndexById.put(R.id.paymentIcon, 1);
        viewIndexById.put(R.id.cardTitle, 2);
        viewIndexById.put(R.id.cardSubTitle, 3);
        viewIndexById.put(R.id.defaultLabel, 4);
        viewIndexById.put(R.id.more, 5);
    }

    public CardItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexById));
    }

    private CardItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((TextView) (bindings[2])), ((ImageView) (bindings[5])), ((ConstraintLayout) (bindings[0])), ((ImageView) (bindings[1])));
        // Set to all bits before invalidateAll narrows it to 0x1.
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable fields are registered, so there is no change to record.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

}
