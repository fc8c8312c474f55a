/*
 * Binds a rule row: a LinearLayout root with an image, a title and a description, all found by id.
 * No data is bound, so the binding only locates views and tracks whether its pass since
 * construction or invalidateAll has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class RuleItemBinding extends RuleItemBaseBinding {

    /**
     * Slot numbers for the id-mapped views. With the root at slot 0, four slots match the count
     * given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ruleImg, 1);
        sViewsWithIds.put(R.id.ruleTitle, 2);
        sViewsWithIds.put(R.id.ruleDes, 3);
    }
    /**
     * Every bit is set at first, and invalidateAll narrows it to bit 1 during construction.
     */
    public long mDirtyFlags = -1L;

    public RuleItemBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, indexed by their binding slot
    private RuleItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        // Slots 3, 1 and 2 hold description, image and title, the order the base constructor
        // takes.
        super(component, root, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);
        ((LinearLayout) bindings[0]).setTag(null);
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
     * Only clears the flag, because no values are pushed into the views.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
