/*
 * Binds the selfie-instruction layout variant that also has a divider, exposing it through
 * SelfieCaptureBindingBase; nothing is data-bound, so executeBindings only clears the dirty flag.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

public final class SelfieInstructionDividerBinding extends SelfieCaptureBindingBase {
  public static final SparseIntArray sViewsWithIds;

  static {
    // Six ids fill slots 1 to 6 of a seven-slot array, slot 0 being the root ConstraintLayout.
    // Only the capture button (6), close image (1) and divider (3) reach the base; the image,
    // title and description are located but not kept.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.closeBtn, 1);
    sViewsWithIds.put(R.id.selfieInstructionImage, 2);
    sViewsWithIds.put(com.belsaro.R.id.divider, 3);
    sViewsWithIds.put(R.id.selfieInstructionTitle, 4);
    sViewsWithIds.put(R.id.selfieInstructionDes, 5);
    sViewsWithIds.put(R.id.captureSelfieBtn, 6);
  }

  // dirty flag
  public long mDirtyFlags = -1;

  public SelfieInstructionDividerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
  }
  private SelfieInstructionDividerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (MaterialButton) bindings[6], (ImageView) bindings[1], (View) bindings[3]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings() {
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
        // Set to 1 so hasPendingBindings is true until the next pass clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
