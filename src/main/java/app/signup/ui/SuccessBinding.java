/*
 * Binds a success screen that has no binding expressions: its views are only looked up, the root
 * container's tag is cleared, and the binding is stored on the root. Its dirty flag is a single
 * bit, set by invalidateAll and cleared by executeBindings without any view updates.
 */
package app.signup.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

public final class SuccessBinding extends SuccessBaseBinding {
   /**
    * Three views are found by id into slots 1 to 3; slot 3 is the done button passed to the base
    * class.
    */
   public static final SparseIntArray sViewsWithIds = new SparseIntArray();
   public long mDirtyFlags = -1L;
   public final FrameLayout successContainer;

   static {
      sViewsWithIds.put(R.id.tickImg, 1);
      sViewsWithIds.put(R.id.thankYouText, 2);
      sViewsWithIds.put(R.id.done, 3);
   }

   public SuccessBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
   }

   private SuccessBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (MaterialButton)bindings[3]);
      this.successContainer = (FrameLayout)bindings[0];
      this.successContainer.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   /**
    * Nothing is bound, so a pass only clears the flag, which makes hasPendingBindings false
    * afterward.
    */
   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }
}
