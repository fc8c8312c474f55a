/*
 * Holds the view references and the ExploreCarsViewModel slot for a list layout with filter,
 * location and map buttons, a dismissible banner, a loading animation, a no-car panel and a
 * swipe-to-refresh container. A subclass passes the twelve views to the constructor and implements
 * setViewModel. Callers reach the views through the final fields and read the model back through
 * getViewModel.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

import explore.map.ExploreCarsViewModel;

public abstract class CarListBaseBinding extends ViewDataBinding {
  /**
   * Written by CarListBinding.setViewModel and null until a model is set, so getViewModel can
   * return null.
   */
  public ExploreCarsViewModel mViewModel;

  public final LinearLayout belsaroBanner;

  public final ImageView belsaroCloseButton;

  public final MaterialButton filtersButton;

  public final MaterialButton locationButton;

  public final View includeToolbar;

  public final LottieAnimationView loadingAnimation;

  public final TextView location;

  public final View locationDivider;

  public final LinearLayout retryButtonLayout;

  public final MaterialButton mapButton;

  public final LinearLayout noCarLayout;

  public final SwipeRefreshLayout swipeRefreshLayout;

  public CarListBaseBinding(final Object _bindingComponent, final View _root,
      final LinearLayout belsaroBanner, final ImageView belsaroCloseButton,
      final MaterialButton filtersButton, final MaterialButton locationButton,
      final View includeToolbar, final LottieAnimationView loadingAnimation,
      final TextView location, final View locationDivider, final LinearLayout retryButtonLayout,
      final MaterialButton mapButton, final LinearLayout noCarLayout,
      final SwipeRefreshLayout swipeRefreshLayout) {
    // The third argument tells ViewDataBinding how many observable local fields can be registered;
    // CarListBinding uses the single one, id 0, for the model's isRefreshing LiveData.
    super(_bindingComponent, _root, 1);
    this.belsaroBanner = belsaroBanner;
    this.belsaroCloseButton = belsaroCloseButton;
    this.filtersButton = filtersButton;
    this.locationButton = locationButton;
    this.includeToolbar = includeToolbar;
    this.loadingAnimation = loadingAnimation;
    this.location = location;
    this.locationDivider = locationDivider;
    this.retryButtonLayout = retryButtonLayout;
    this.mapButton = mapButton;
    this.noCarLayout = noCarLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  /**
   * Implementations must store the model in mViewModel so that getViewModel returns it.
   */
  public abstract void setViewModel(final ExploreCarsViewModel viewModel);
  public ExploreCarsViewModel getViewModel() { return mViewModel; }
}
