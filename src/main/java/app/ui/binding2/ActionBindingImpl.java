/*
 * Binds an action layout that has no variables. It locates the views, hands them to
 * ActionBindingBase2 and keeps only a dirty flag, so a rebind sets no values.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

public final class ActionBindingImpl extends ActionBindingBase2  {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is the root
     * layout, and the title id comes from a different R class than the other ids.
     */
    public static final SparseIntArray VIEW_IDS;
    static {
        SparseIntArray sparseArray = new SparseIntArray();
        VIEW_IDS = sparseArray;
        sparseArray.put(R.id.actionButton, 1);
        sparseArray.put(R.id.note, 2);
        sparseArray.put(R.id.img, 3);
        sparseArray.put(com.facebook.R.id.title, 4);
        sparseArray.put(R.id.des, 5);
    }
    public long mDirtyFlags = -1;
    public ActionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6
                , null, VIEW_IDS));
    }
    private ActionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots map to fields through VIEW_IDS: 5 (des) is the description, 3 (img) the image
        // view, 2 (note) the note and 4 (title) the title.
        super(bindingComponent, root, (MaterialButton) views[1],
                (TextView) views[5], (LottieAnimationView) views[3], (TextView) views[2], (TextView) views[4]);
        ((ConstraintLayout) views[0]).setTag(null);
        // Stores this binding on the root under the dataBinding id, so it can be fetched from the
        // view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the flag, because there are no variables to bind. hasPendingBindings then
        // returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
