/*
 * Concrete binding for the claim toolbar layout. It resolves the views by ID, stores itself on the
 * root, and keeps only minimal dirty-flag bookkeeping, because the layout binds no variables or
 * observed fields.
 */
package app.binding3;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welvolin.cynodor.ClaimToolbar;
import com.lanletor.hyrecarandroid.R;

public final class ClaimToolbarBinding extends ClaimLayoutBinding {
   /**
    * IDs map to slots 1 to 3 of the four-slot views array. Slot 0 is the root ConstraintLayout.
    */
   public static final SparseIntArray viewIdsMap = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdsMap.put(R.id.toolbarLayout, 1);
      viewIdsMap.put(R.id.mainToolbar, 2);
      viewIdsMap.put(R.id.hostFragment, 3);
   }

   public ClaimToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdsMap));
   }

   private ClaimToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      super(bindingComponent, root, (ConstraintLayout)views[0], (FrameLayout)views[3], (ClaimToolbar)views[2]);
      AppBarLayout appBarLayout = (AppBarLayout)views[1];
      this.rootLayout.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      // No values are bound, so a pass only clears the flags, and hasPendingBindings returns false
      // afterwards.
      synchronized(this) {
         this.dirtyFlags = 0L;
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         return this.dirtyFlags != 0L;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 1 is the only flag used. It keeps the binding pending until the next
         // executeBindings.
         this.dirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // Nothing is registered for observation, so no field change ever marks this binding dirty.
      return false;
   }
}
