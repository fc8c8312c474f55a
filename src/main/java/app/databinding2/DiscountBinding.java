/*
 * Binds a layout that holds a discount icon, a title and an amount, without any model. The view
 * array has four slots: slot 1, the icon, becomes the base contentView, and the title and amount
 * are read only as locals. executeBindings only clears the dirty mask, so invalidateAll and the
 * binding cycle run but change no view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletor.hyrecarandroid.R;

public final class DiscountBinding extends SingleViewBinding {
  /**
   * Ids fill slots 1 to 3; slot 0 is the root ConstraintLayout, whose tag the constructor clears.
   */
  public static final SparseIntArray idIndexMap;

  public long dirtyFlags;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.discountIcon, 1);
    idIndexMap.put(com.facebook.R.id.title, 2);
    idIndexMap.put(R.id.amount, 3);
  }

  public DiscountBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
  }

  private DiscountBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    super(bindingComponent, root,  ((View) (bindings[1])) );
    // -1 marks everything dirty; invalidateAll then sets the mask to 1 and requests a rebind.
    this.dirtyFlags = -1L;
    final TextView amount = (TextView) bindings[3];
    final TextView title = (TextView) bindings[2];
    final ConstraintLayout layout = ( ((ConstraintLayout) (bindings[0])) );
    layout.setTag(null);
    root.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public final boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
    // No observable fields are registered, so there is never a change to report.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
