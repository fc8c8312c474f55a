/*
 * Connects the rating layout to data binding without binding any data. It locates a question
 * TextView and a RatingBar by id, registers itself on the root view, and keeps a dirty flag only
 * so the framework's pending checks work. executeBindings clears that flag and writes nothing.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class RatingBinding extends RatingBaseBinding {
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Any nonzero value makes hasPendingBindings report true until the next pass.
     */
    public long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.ratingQues, 1);
        VIEWS_WITH_IDS.put(R.id.ratingRate, 2);
    }

    public RatingBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEWS_WITH_IDS));
    }

    private RatingBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view);
        // bound by id only, no field keeps them
        TextView ratingQues = (TextView) bindings[1];
        RatingBar ratingRate = (RatingBar) bindings[2];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Lets the binding be found from its root view.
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
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 only marks a pass as pending, and no code depends on which bit is set.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no change can arrive.
        return false;
    }
}
