/*
 * Binds the fee-breakdown layout without any data: it maps four views by id, hands the divider
 * view to its base class and records itself as the binding for the root view. Its dirty-flag
 * methods only track whether a scheduled rebind has run, because executeBindings writes nothing to
 * the views and no field is ever observed.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletor.hyrecarandroid.R;

public final class FeeBreakdownBindingImpl extends SingleViewBinding {
  /**
   * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
   * layout's top view, so the ids start at 1.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts with every bit set, so hasPendingBindings is true until the first executeBindings
   * resets it to zero.
   */
  public long mDirtyFlags = -1L;
  
  static  {
    sViewsWithIds.put(R.id.close_icon, 1);
    sViewsWithIds.put(com.facebook.R.id.title, 2);
    sViewsWithIds.put(com.belsaro.R.id.divider, 3);
    sViewsWithIds.put(R.id.fee_breackdown_recycler_view, 4);
  }
  
  public FeeBreakdownBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
  }
  
  private FeeBreakdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (View)bindings[3]);
    // Only the divider is kept by the base class; the other mapped views are just type-checked.
    ImageView closeIcon = (ImageView)bindings[1];
    RecyclerView feeBreakdownRecyclerView = (RecyclerView)bindings[4];
    TextView title = (TextView)bindings[2];
    ((ConstraintLayout)bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
