/*
 * Binds the host-activity layout: a root LinearLayout with a back button, a title and a fragment
 * container. The public constructor has mapBindings locate the views once into a four-slot array.
 * The private constructor hands them to BackTitleHostBinding, tags the root with this binding and
 * schedules a first rebind. With no variables or observed fields, a rebind only clears the dirty
 * flag.
 */
package views.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class ActivityHostBinding extends BackTitleHostBinding {

    /**
     * Maps each child view id to its slot in the bindings array; slot 0 is the root, so the array
     * needs 4 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, with all bits set, so a fresh binding counts as pending; invalidateAll sets it
     * to 1 and executeBindings resets it to 0.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backButton, 1);
        sViewsWithIds.put(com.facebook.R.id.title, 2);
        sViewsWithIds.put(R.id.hostFragment, 3);
    }

    public ActivityHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    // Receives the views looked up once by the public constructor.
    private ActivityHostBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, not slot order: backButton is slot
        // 1, hostFragment is slot 3 and title is slot 2.
        super(bindingComponent, root, (ImageView) bindings[1]
            , (FrameLayout) bindings[3]
            , (TextView) bindings[2]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Storing the binding under R.id.dataBinding lets the data binding library return this
        // object when later given the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so no field change ever requires a rebind.
        return false;
    }
}
