/*
 * Binds an image slider layout without any model: a ViewPager, a CircleIndicator and a close image
 * inside a ConstraintLayout. The views are passed to the CarouselBinding constructor in the order
 * pager, close image, indicator, root. The id map places them at slots 1, 3, 2 and 0, so the two
 * orders differ. executeBindings only clears the dirty mask.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.lanletor.hyrecarandroid.R;

import me.relex.circleindicator.CircleIndicator;

public final class ImageSliderBinding extends CarouselBinding {
  public static final SparseIntArray idIndexMap;

  public long dirtyFlags;

  static {
    idIndexMap = new SparseIntArray();
    idIndexMap.put(R.id.imagesViewPager, 1);
    idIndexMap.put(R.id.indicator, 2);
    idIndexMap.put(R.id.imgClose, 3);
  }

  public ImageSliderBinding(final DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
  }

  private ImageSliderBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The index order 1, 3, 2, 0 follows the superclass parameter order, not the slot numbers.
    // Swapping indices would cast a view to the wrong type and throw ClassCastException here.
    super(bindingComponent, root, ((ViewPager) (bindings[1])),  ((ImageView) (bindings[3])),  ((CircleIndicator) (bindings[2])),  ((ConstraintLayout) (bindings[0])) );
    this.dirtyFlags = -1L;
    // Clears the lookup tag on the inherited container view before the binding itself is stored on
    // the root.
    this.container.setTag(null);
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
    // No observable fields are registered, so nothing is ever reported as changed.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
        this.dirtyFlags = 0;
    }
  }
}
