/*
 * Binds a layout made of a toolbar, a host frame, an action button and a progress bar, with no
 * variables, so rebinding does no work on the views. The views are found by id through VIEW_ID_MAP
 * and the first three are handed to the base class. The binding then attaches itself to the root
 * view and requests a first rebind.
 */
package app.signup.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;

import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.hyrecarandroid.R;

public final class ToolbarBindingImpl extends ToolbarBindingBase {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Slots 1 to 4 match the indices read in the private constructor, and slot 0 is the root,
        // so mapBindings is asked for 5.
        sparseIntArray.put(R.id.authToolbar, 1);
        VIEW_ID_MAP.put(R.id.authHostFragment, 2);
        VIEW_ID_MAP.put(R.id.actionButton, 3);
        VIEW_ID_MAP.put(com.lanletor.hyrecarandroid.R.id.progressBar, 4);
    }

    public ToolbarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, ToolbarBindingImpl.VIEW_ID_MAP));
    }

    private ToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (button, frame, toolbar), not the slot
        // order.
        super(bindingComponent, root, (ImageButton) bindings[3], (FrameLayout) bindings[2], (HcToolbar) bindings[1]);
        this.dirtyFlags = -1;
        ProgressBar progressBar = (ProgressBar) bindings[4];
        ((LinearLayout) bindings[0]).setTag((Object) null);
        // Stores this binding on the root so it can be retrieved from that view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Clearing the flag is the whole rebind; it is what makes hasPendingBindings turn false.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
