/*
 * Concrete binding for the single-FrameLayout layout. The constructor maps the root, registers
 * itself on it and marks itself dirty. With no variables, executeBindings only clears the flag, so
 * a single bit (value 1) tracks whether a rebind is pending.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class FrameLayoutBindingBaseImpl extends FrameLayoutBindingBase {
    public long dirtyFlags = -1;

    public FrameLayoutBindingBaseImpl(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings with size 1 puts the root FrameLayout at index 0, which becomes container.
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
