/*
 * Binds a layout that has a container, an action button and a progress bar but no variables or
 * expressions, so its binding cycle only clears the dirty flag. The views are found by id through
 * VIEW_ID_MAP and passed to the base class. The binding then registers itself on the root view and
 * requests a first rebind.
 */
package app.signup.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.belsaro.R;

public final class ImageButtonBindingImpl extends ImageButtonBindingBase {
    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int i, Object obj, int i1) {
        return false;
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // These fill slots 1 to 3, and slot 0 is the root, which gives the count of 4 passed to
        // mapBindings.
        sparseIntArray.put(R.id.container, 1);
        VIEW_ID_MAP.put(com.lanletor.hyrecarandroid.R.id.actionButton, 2);
        VIEW_ID_MAP.put(com.lanletor.hyrecarandroid.R.id.progressBar, 3);
    }

    public ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, ImageButtonBindingImpl.VIEW_ID_MAP));
    }

    private ImageButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[2], (FrameLayout) bindings[1]);
        this.dirtyFlags = -1;
        ProgressBar progressBar = (ProgressBar) bindings[3];
        ((RelativeLayout) bindings[0]).setTag((Object) null);
        root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Nothing is bound, so a rebind only marks the binding clean, after which hasPendingBindings
     * reports false.
     */
    @Override
    public void executeBindings() {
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
            // Any nonzero value keeps hasPendingBindings true until the scheduled executeBindings
            // clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
