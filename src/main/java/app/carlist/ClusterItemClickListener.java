package app.carlist;

import com.welvolin.explore_car.views.CarsMapFragment;

/**
 * Handles taps on a single marker by scrolling the list to that car.
 */
public final class ClusterItemClickListener
        implements cj.c_2.d_2<CarMarkerItem> {
    public final CarsMapFragment fragment;

    public ClusterItemClickListener(CarsMapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(cj.b_2 clusterItem) {
        CarMarkerItem carMarkerItem = (CarMarkerItem) clusterItem;
        // A null item is ignored, so a tap with no item does nothing.
        if (carMarkerItem != null) {
            CarsMapFragment.scrollToSelectedCar(this.fragment, carMarkerItem);
            return;
        }
        return;
    }

}
