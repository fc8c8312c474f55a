/*
 * Holds the views of a carousel layout, namely a pager, an image, a circle indicator and their
 * container, as final fields for a concrete subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

public abstract class CarouselBinding extends ViewDataBinding
{
  public final CircleIndicator indicator;
  public final ConstraintLayout container;
  public final ImageView imageView;
  public final ViewPager viewPager;
  
  public CarouselBinding(Object localFieldId, View root, ViewPager viewPager, ImageView imageView, CircleIndicator indicator, ConstraintLayout container)
  {
    // The zero tells ViewDataBinding that this layout observes no local fields.
    super(localFieldId, root, 0);
    this.viewPager = viewPager;
    this.imageView = imageView;
    this.indicator = indicator;
    this.container = container;
  }
}
