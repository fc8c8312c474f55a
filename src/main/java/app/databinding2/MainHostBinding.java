/*
 * Binds a host layout without any model: an app bar with a toolbar and a FrameLayout for a
 * fragment, all under a ConstraintLayout root. Slots 1 to 3 come from idIndexMap. Slots 0, 3 and 2
 * fill MainToolbarBinding's root, hostFragment and mainToolbar fields, while the AppBarLayout at
 * slot 1 is read only as a local. invalidateAll sets the mask to 1, and executeBindings clears it
 * without updating any view.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.welvolin.uikit.main.HcToolbar;
import com.lanletor.hyrecarandroid.R;

public final class MainHostBinding extends MainToolbarBinding {
  public static final SparseIntArray idIndexMap;

  public long dirtyFlags;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.toolbarLayout, 1);
    idIndexMap.put(R.id.mainToolbar, 2);
    idIndexMap.put(R.id.hostFragment, 3);
  }

  public MainHostBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
  }

  private MainHostBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The parameter order is root, hostFragment, toolbar, which matches slots 0, 3 and 2.
    super(bindingComponent, root,  ((ConstraintLayout) (bindings[0])),  ((FrameLayout) (bindings[3])),  ((HcToolbar) (bindings[2])) );
    this.dirtyFlags = -1L;
    final AppBarLayout layout = ( ((AppBarLayout) (bindings[1])) );
    // this.root is the inherited ConstraintLayout field from slot 0, not the View parameter of the
    // same name used on the next line.
    this.root.setTag(null);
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
