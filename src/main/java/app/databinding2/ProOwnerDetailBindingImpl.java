/*
 * Concrete binding for the pro-owner detail layout: it looks up three views by id, hands them to
 * the abstract base and records itself on the root view. It binds no data, so its flag methods
 * only track whether the scheduled rebind has run.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class ProOwnerDetailBindingImpl extends ProOwnerDetailBinding {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  public long mDirtyFlags = -1L;
  
  static  {
    sViewsWithIds.put(R.id.proOwnerDetailDismiss, 1);
    sViewsWithIds.put(R.id.proOwnerDetailTitle, 2);
    sViewsWithIds.put(R.id.proOwnerDetailDes, 3);
  }
  
  public ProOwnerDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: the top LinearLayout in slot 0 plus the three ids from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }
  
  private ProOwnerDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base takes description, dismiss button and title in that order, so slot 3
    // (proOwnerDetailDes) goes first and slot 1 (proOwnerDetailDismiss) goes second.
    super(bindingComponent, root, (TextView)bindings[3], (ImageView)bindings[1], (TextView)bindings[2]);
    ((LinearLayout)bindings[0]).setTag(null);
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
