/*
 * Handles a tap on a single car marker by scrolling the fragment's car list to that car, and
 * always reports the click as handled.
 */
package app.carlist;

import com.welvolin.explore_car.views.CarsMapFragment;
import com.google.maps.android.clustering.ClusterManager;

public final class ClusterItemClickListener
        implements ClusterManager.OnClusterItemClickListener<CarMarkerItem> {
    public final CarsMapFragment fragment;

    public ClusterItemClickListener(CarsMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onClusterItemClick(CarMarkerItem carMarkerItem) {
        // A null item is ignored.
        if (carMarkerItem != null) {
            CarsMapFragment.scrollToSelectedCar(this.fragment, carMarkerItem);
        }
        return true;
    }

}
