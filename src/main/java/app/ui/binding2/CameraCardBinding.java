/*
 * Binds a camera card layout whose icon, action button and secondary button pass their clicks to
 * the ActionHandler's target. Each view gets a ClickHandler carrying an id, and that id comes back
 * through onItemClicked. onItemClicked reads mHandler at click time, so a handler set later still
 * takes effect without rewiring the listeners. The listeners are attached in the first
 * executeBindings after invalidateAll; setHandler only sets a dirty bit and requests a rebind.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

import actions.ActionHandler;
import app.click.ClickHandler;

public final class CameraCardBinding extends ActionBindingBase implements ClickHandler.Callback2 {
    public final ClickHandler callback1;
    public final ClickHandler callback2;
    public final ClickHandler callback3;
    public long mDirtyFlags;
    /**
     * Views found by resource id rather than by binding tag, mapped to slots 4–6 of the bindings
     * array that mapBindings fills.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cameraImg, 4);
        sViewsWithIds.put(com.facebook.R.id.title, 5);
        sViewsWithIds.put(R.id.des, 6);
    }

    @Override
    public final void onItemClicked(int callbackId, View view) {
        // Id 1 is the icon, 2 the action button and 3 the secondary button, matching the
        // ClickHandler ids set in the constructor; a null handler turns the click into a no-op.
        if (callbackId == 1) {
            ActionHandler actionHandler = this.mHandler;
            boolean hasHandler = actionHandler != null;
            if (hasHandler) {
                actionHandler.target.onIconClick();
            }
        } else if (callbackId == 2) {
            ActionHandler actionHandler2 = this.mHandler;
            boolean hasHandler2 = actionHandler2 != null;
            if (hasHandler2) {
                actionHandler2.target.onActionClick();
            }
        } else if (callbackId == 3) {
            ActionHandler actionHandler3 = this.mHandler;
            boolean hasHandler3 = actionHandler3 != null;
            if (hasHandler3) {
                actionHandler3.target.onSecondaryClick();
            }
        }
    }

    public CameraCardBinding(DataBindingComponent bindingComponent, View view) {
        // Seven slots: 0–3 are read by the constructor below and 4–6 are filled from
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, sViewsWithIds));
    }

    private CameraCardBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (MaterialButton) bindings[2], (ImageView) bindings[1], (Button) bindings[3]);
        // Temporary value; invalidateAll at the end of the constructor replaces it with 2.
        this.mDirtyFlags = -1L;
        this.actionButton.setTag(null);
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.secondaryButton.setTag(null);
        // Lets the binding be fetched back from the root view.
        view.setTag(R.id.dataBinding, this);
        this.callback1 = new ClickHandler(this, 1);
        this.callback3 = new ClickHandler(this, 3);
        this.callback2 = new ClickHandler(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Only invalidateAll sets bit 2, so listeners are attached on a full refresh. Bit 1 from
        // setHandler needs no work here, because onItemClicked reads mHandler directly.
        if ((dirtyFlags & 2) != 0) {
            this.actionButton.setOnClickListener(this.callback2);
            this.icon.setOnClickListener(this.callback1);
            this.secondaryButton.setOnClickListener(this.callback3);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setHandler(ActionHandler actionHandler) {
        this.mHandler = actionHandler;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of bindable property id 10, then schedules executeBindings.
        notifyPropertyChanged(10);
        requestRebind();
    }
}
