/*
 * Binds a layout with a facet title, a RecyclerView and an OK button inside a FrameLayout root,
 * without any model. Only the root FrameLayout is kept, in rootLayout; the base constructor used
 * here leaves contentView null. invalidateAll sets the dirty mask to 1, and executeBindings clears
 * it without updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;

public final class FacetsBinding extends SingleViewBinding {
  public static final SparseIntArray idIndexMap;

  public long dirtyFlags;

  static {
    // Ids fill slots 1 to 3 of the four-slot array; slot 0 is the FrameLayout root.
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.facetTitle, 1);
    idIndexMap.put(R.id.facetRv, 2);
    idIndexMap.put(R.id.facetsOk, 3);
  }

  /**
   * Slot 0 of the view array and the only view this binding keeps in a field.
   */
  public final FrameLayout rootLayout;

  public FacetsBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
  }

  private FacetsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The two-argument base constructor leaves contentView null for this binding.
    super(bindingComponent, root);
    this.dirtyFlags = -1L;
    final RecyclerView facetRecyclerView = ( ((RecyclerView) (bindings[2])) );
    final TextView facetTitle = ( ((TextView) (bindings[1])) );
    final MaterialButton facetsOkButton = ( ((MaterialButton) (bindings[3])) );
    this.rootLayout = ( ((FrameLayout) (bindings[0])) );
    this.rootLayout.setTag(null);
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
    // Nothing is observed, so no change is ever reported.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
