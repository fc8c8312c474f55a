package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.MapView;
import com.google.android.material.button.MaterialButton;

import explore.map.ExploreCarsViewModel2;

/**
 * Base for the map list screen; it observes no fields and leaves the view model binding to the
 * subclass.
 */
public abstract class MapListBinding extends ViewDataBinding {
  /**
   * The subclass's setViewModel is expected to store the model here.
   */
  public ExploreCarsViewModel2 mViewModel;

  public final View contentView;

  public final RecyclerView carsList;

  public final CardView listCard;

  public final TextView carsCountText;

  public final TextView distanceText;

  public final MapView locationMap;

  public final MaterialButton filterButton;

  public final CardView emptyCard;

  public final TextView emptyTitle;

  public final TextView emptyDescription;

  public final MaterialButton mapToggleButton;

  public final MaterialButton searchButton;

  public MapListBinding(final Object _bindingComponent, final View _root,
      final View contentView, final RecyclerView carsList, final CardView listCard,
      final TextView carsCountText, final TextView distanceText, final MapView locationMap,
      final MaterialButton filterButton, final CardView emptyCard, final TextView emptyTitle,
      final TextView emptyDescription, final MaterialButton mapToggleButton,
      final MaterialButton searchButton) {
    // Zero observed fields; views update only when setViewModel or invalidateAll request a rebind.
    super(_bindingComponent, _root, 0);
    this.contentView = contentView;
    this.carsList = carsList;
    this.listCard = listCard;
    this.carsCountText = carsCountText;
    this.distanceText = distanceText;
    this.locationMap = locationMap;
    this.filterButton = filterButton;
    this.emptyCard = emptyCard;
    this.emptyTitle = emptyTitle;
    this.emptyDescription = emptyDescription;
    this.mapToggleButton = mapToggleButton;
    this.searchButton = searchButton;
  }

  /**
   * Implementations assign mViewModel and request a rebind.
   */
  public abstract void setViewModel(final ExploreCarsViewModel2 viewModel);
  public ExploreCarsViewModel2 getViewModel() { return mViewModel; }
}
