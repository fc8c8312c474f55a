/*
 * Concrete binding for a note layout that binds no data. The constructor maps seven views into the
 * base class fields and tags the root, and each rebind pass only clears dirtyFlags.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

public final class NoteBinding extends BaseNoteBinding {
    /**
     * Every non-root view here is found by id, filling slots 1 to 6; slot 0 is the root
     * ConstraintLayout.
     */
    public static final SparseIntArray VIEW_INDICES = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_INDICES.put(R.id.actionButton, 1);
        VIEW_INDICES.put(R.id.note, 2);
        VIEW_INDICES.put(com.belsaro.R.id.divider, 3);
        VIEW_INDICES.put(R.id.img, 4);
        VIEW_INDICES.put(com.facebook.R.id.title, 5);
        VIEW_INDICES.put(R.id.des, 6);
    }

    public NoteBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 7, (ViewDataBinding.IncludedLayouts) null, VIEW_INDICES));
    }

    private NoteBinding(DataBindingComponent component, View view, Object[] os) {
        // A view of a different type at any of these slots throws ClassCastException.
        super(component, view, (MaterialButton) os[1], (TextView) os[6], (View) os[3], (TextView) os[2], (TextView) os[5]);
        ImageView img = (ImageView) os[4];
        ((ConstraintLayout) os[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Sets bit 1, the only bit in use, and schedules a pass that just clears it.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // With no observed data there is nothing to write; clearing the flags makes
            // hasPendingBindings return false.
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
        // No slots are registered, so no field change is ever handled here.
        return false;
    }
}
