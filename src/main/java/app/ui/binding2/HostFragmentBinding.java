/*
 * Concrete binding for the fragment-host layout. The public constructor has
 * ViewDataBinding.mapBindings collect two views from the root, with VIEW_ID_MAP placing the
 * hostFragment view in slot 1. The private constructor then passes slot 0 as the ConstraintLayout
 * and slot 1 as the FrameLayout to the base. Nothing is observed, so executeBindings only clears
 * the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class HostFragmentBinding extends ContentLayoutBinding  {

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    /**
     * Starting at -1 leaves a binding pending until the first executeBindings; invalidateAll sets
     * it back to 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEW_ID_MAP.put(R.id.hostFragment, 1);
    }

    public HostFragmentBinding(DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 2, null, VIEW_ID_MAP));
    }

    private HostFragmentBinding(DataBindingComponent _bindingComponent, View _root, Object[] binding) {
        super(_bindingComponent, _root,
                (ConstraintLayout) binding[0],
                (FrameLayout) binding[1]);

        this.root.setTag(null);

        _root.setTag(R.id.dataBinding, this);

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
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }
}
