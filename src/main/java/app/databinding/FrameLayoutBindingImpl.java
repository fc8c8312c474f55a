/*
 * Concrete binding for the single-FrameLayout layout. It maps the root, tags it with this binding
 * and marks itself dirty. Since nothing is bound, executeBindings just clears the one pending bit
 * (value 1) that invalidateAll sets.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class FrameLayoutBindingImpl extends FrameLayoutBinding {
    public long dirtyFlags = -1;

    public FrameLayoutBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // A one-slot mapping holds the root FrameLayout at index 0, used as container.
        super(dataBindingComponent, root, (FrameLayout) ViewDataBinding.mapBindings(dataBindingComponent, root, 1, null, null)[0]);
        this.container.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
