/*
 * Binding for the main screen layout. It has no binding expressions, so it only captures the root,
 * the app bar, the toolbar and the fragment host, and tracks whether a rebind is pending.
 * executeBindings just clears that flag.
 */
package app.ui.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.hyrecarandroid.R;

public final class MainBinding extends AbstractMainBinding {
    // view ids mapped to their index in the bindings array
    public static final SparseIntArray viewIdsToFlags;
    /**
     * Starts at -1 so hasPendingBindings reports true before the first pass.
     */
    public long dirtyFlags = -1L;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdsToFlags = sparseIntArray;
        sparseIntArray.put(R.id.toolbarLayout, 1);
        viewIdsToFlags.put(R.id.mainToolbar, 2);
        viewIdsToFlags.put(R.id.hostFragment, 3);
    }

    public MainBinding(DataBindingComponent bindingComponent, View view) {
        // Four views: index 0 is the tagged root; 1 to 3 are located by id through viewIdsToFlags.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdsToFlags));
    }

    private MainBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (ConstraintLayout) bindings[0], (FrameLayout) bindings[3], (HcToolbar) bindings[2]);
        // Cast to check its type; it is not kept in a field.
        AppBarLayout toolbarLayout = (AppBarLayout) bindings[1];
        // Only the root carried a binding tag, so only it is cleared.
        this.rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so a pass only clears the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a rebind as pending; 1 suffices.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }
}
