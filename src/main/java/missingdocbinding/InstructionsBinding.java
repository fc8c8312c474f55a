/*
 * A binding that holds no views or variables. The constructor walks the root through mapBindings
 * with one slot and no id table and drops the result. It then tags the root with this binding and
 * marks it dirty, and executeBindings only clears the flag.
 */
package missingdocbinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

/** Binding of activity_instructions, the document-resubmission host (InstructionsActivity): its root holds the navigation host; it has no variables. */
public class InstructionsBinding extends ViewDataBinding {
    /**
     * Starts at -1, with all bits set; invalidateAll sets it to 1 and executeBindings to 0, and
     * hasPendingBindings reports any nonzero value.
     */
    public long mDirtyFlags = -1L;

    public InstructionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
