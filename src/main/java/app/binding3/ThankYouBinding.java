/*
 * Binds a static thank-you layout: it maps and stores the views once and has no model data to
 * show. setViewModel ignores its argument, and executeBindings only clears the dirty bits. After
 * the first pass, hasPendingBindings reports false and the views keep whatever content the layout
 * gives them.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.facebook.R;
import com.google.android.material.button.MaterialButton;

import app.claim.DamageReportViewModel;

public final class ThankYouBinding extends ThankYouBaseBinding{
    public static final SparseIntArray sViewIds = new SparseIntArray();

    public long mDirtyFlags = -1L;
    public final FrameLayout containerLayout;

    static {
        // Slots 1 to 5 come from these ids; slot 0 is the root FrameLayout, kept as
        // containerLayout.
        sViewIds.put(R.id.title, 1);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.subtitle, 2);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.desTitle, 3);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.des, 4);
        sViewIds.put(com.lanletor.hyrecarandroid.R.id.thankYouButton, 5);
    }

    public ThankYouBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewIds));
    }

    private ThankYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base's desTitle field gets slot 4, the view with id des, and thankYouButton gets
        // slot 5; slot 3, id desTitle, goes only into a local.
        super(bindingComponent, root, (TextView) bindings[4], (MaterialButton) bindings[5]);
        TextView desTitleView = (TextView) bindings[3];
        TextView subtitle = (TextView) bindings[2];
        TextView title = (TextView) bindings[1];
        this.containerLayout = (FrameLayout) bindings[0];
        this.containerLayout.setTag(null);
        root.setTag(com.lanletor.hyrecarandroid.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void setViewModel(DamageReportViewModel viewModel) {
    }

    @Override
    public final void executeBindings() {
        // Clearing the bits under the lock is all a pass does, and it ends the pending state that
        // invalidateAll set in the constructor.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
