/*
 * Binds a layout that has no binding expressions. The constructor maps four views, keeps the root
 * FrameLayout and hands the action button to the base class. executeBindings only clears the dirty
 * flag. With no observed fields, onFieldChange always reports no change, and a rebind after
 * invalidateAll has nothing to write.
 */
package zalrivel.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;
import com.instabug.all.R;

public final class ThanksBindingImpl extends ThanksBinding {

    /**
     * Views with ids, mapped to bindings-array slots: tick at 1, thanks text at 2, action button
     * at 3.
     */
    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags = -1L;

    public final FrameLayout container;

    public ThanksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root)
    {
        // null includes because this layout has no included layouts; 4 slots, indexes 0 to 3.
        this(bindingComponent, root,

                mapBindings(bindingComponent, root, 4,
                        null, sViewsWithIds

                ));
    }

    private ThanksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        super(bindingComponent, root, (MaterialButton) bindings[3]);

        this.container = (FrameLayout) bindings[0];
        this.container.setTag(null);

        // Lets this binding be looked up again from its root view.
        root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
        invalidateAll();
    }
    static
    {
        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.tick, 1);

        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.thanksText, 2);

        sViewsWithIds.put(com.lanletor.hyrecarandroid.R.id.actionButton, 3);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // One bit is enough; hasPendingBindings stays true until the next executeBindings
                // clears it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There is nothing to apply; clearing the flag is what makes hasPendingBindings return
            // false afterwards.
            this.mDirtyFlags  = 0L;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
