/*
 * Binds a static selfie-instruction layout with no data expressions: every view is placed by id
 * through sViewsWithIds, and executeBindings only clears the dirty flag.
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

public final class SelfieInstructionBinding extends SelfieInstructionBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    // The ids map to slots 1 to 5 of a six-slot array whose slot 0 is the root ConstraintLayout.
    // The constructor hands slots 5, 1, 4 and 3 to the base, and the image in slot 2 is not kept.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeBtn, 1);
    sViewsWithIds.put(R.id.selfieInstructionImage, 2);
    sViewsWithIds.put(R.id.selfieInstructionTitle, 3);
    sViewsWithIds.put(R.id.selfieInstructionDes, 4);
    sViewsWithIds.put(R.id.captureSelfieBtn, 5);
  }

  // dirty flag
  public long mDirtyFlags = -1;

  public SelfieInstructionBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private SelfieInstructionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[5], (ImageView) bindings[1], (TextView) bindings[4],
            (TextView) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    // Lets the binding be fetched again from its root view.
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
    // With nothing bound, clearing the flag is all a pass does, so hasPendingBindings turns false
    // after it.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Set to 1 so hasPendingBindings reports true until the requested pass clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
