/*
 * Binds a layout made of a ConstraintLayout root holding one FrameLayout, and hands both views to
 * the base class fields. No variables are bound and nothing is observed, so the dirty flag only
 * records whether a binding pass has run since construction or invalidateAll.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.belsaro.R;

public final class ContainerBinding extends FrameContainerBinding {

    /**
     * Maps the container view's id to slot 1, and the root takes slot 0, so mapBindings fills a
     * two-slot array.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll narrows it to bit 1.
     */
    public long mDirtyFlags = -1L;

    public ContainerBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 2, null, sViewsWithIds));
    }

    // bindings holds the views found in the layout, indexed by their binding slot
    private ContainerBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (FrameLayout) bindings[1], (ConstraintLayout) bindings[0]);
        // Clears the root's layout tag once mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root so it can be retrieved from the view.
        root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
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
     * Only clears the flag, so hasPendingBindings reports false until the next invalidateAll.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }
}
