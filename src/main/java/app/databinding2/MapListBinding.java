/*
 * Holds the views for a map-and-list layout: toolbar, car list, map, loading and no-car cards with
 * their titles and descriptions, and back-to-list, search-area and search-near-me buttons, plus an
 * ExploreCarsViewModel2 slot. A subclass passes the twelve views to the constructor and implements
 * setViewModel. getViewModel returns whatever mViewModel holds. Zero observable local fields are
 * declared with ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import explore.map.ExploreCarsViewModel2;

public abstract class MapListBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setViewModel stores a model; getViewModel returns it as is.
   */
  public ExploreCarsViewModel2 mViewModel;

  public final View includeToolbar;

  public final RecyclerView listCarRV;

  public final CardView loadingContainer;

  public final TextView loadingTitle;

  public final TextView loadingDescription;

  public final MapView mapView;

  public final MaterialButton backToListButton;

  public final CardView noCarContainer;

  public final TextView noCarTitle;

  public final TextView noCarDescription;

  public final MaterialButton searchAreaButton;

  public final MaterialButton searchNearMeButton;

  public MapListBinding(final Object _bindingComponent, final View _root,
      final View includeToolbar, final RecyclerView listCarRV, final CardView loadingContainer,
      final TextView loadingTitle, final TextView loadingDescription, final MapView mapView,
      final MaterialButton backToListButton, final CardView noCarContainer, final TextView noCarTitle,
      final TextView noCarDescription, final MaterialButton searchAreaButton,
      final MaterialButton searchNearMeButton) {
    super(_bindingComponent, _root, 0);
    this.includeToolbar = includeToolbar;
    this.listCarRV = listCarRV;
    this.loadingContainer = loadingContainer;
    this.loadingTitle = loadingTitle;
    this.loadingDescription = loadingDescription;
    this.mapView = mapView;
    this.backToListButton = backToListButton;
    this.noCarContainer = noCarContainer;
    this.noCarTitle = noCarTitle;
    this.noCarDescription = noCarDescription;
    this.searchAreaButton = searchAreaButton;
    this.searchNearMeButton = searchNearMeButton;
  }

  /**
   * Implementations must store the model in mViewModel for getViewModel to return it.
   */
  public abstract void setViewModel(final ExploreCarsViewModel2 viewModel);
  public ExploreCarsViewModel2 getViewModel() { return mViewModel; }
}
