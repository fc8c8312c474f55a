/*
 * Concrete binding for a toolbar screen layout that binds no data. The constructor hands the
 * action button, root, host container and toolbar to the base class and tags the root, and each
 * rebind pass only clears dirtyFlags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welvolin.bgc.BgcCheckrToolbar;
import com.lanletor.hyrecarandroid.R;

public final class ToolbarBinding extends ToolbarLayoutBinding {
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Slots 1 to 4 come from ids; slot 0 is the root LinearLayout.
        VIEW_INDICES.put(R.id.toolbarLayout, 1);
        VIEW_INDICES.put(R.id.mainToolbar, 2);
        VIEW_INDICES.put(R.id.hostFragment, 3);
        VIEW_INDICES.put(R.id.actionButton, 4);
    }

    public ToolbarBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, (ViewDataBinding.IncludedLayouts) null, VIEW_INDICES));
    }

    private ToolbarBinding(DataBindingComponent component, View view, Object[] os) {
        // The casts fix the layout contract: slot 4 must be an ImageButton, slot 3 a FrameLayout
        // and slot 2 the toolbar view, or a ClassCastException is thrown.
        super(component, view, (ImageButton) os[4], (LinearLayout) os[0], (FrameLayout) os[3], (BgcCheckrToolbar) os[2]);
        AppBarLayout appBarLayout = (AppBarLayout) os[1];
        contentContainer.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1, the only bit in use, so hasPendingBindings stays true until the first pass.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so no field change ever reaches this method.
        return false;
    }
}
