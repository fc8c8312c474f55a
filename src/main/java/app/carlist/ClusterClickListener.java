package app.carlist;

import com.welvolin.explore_car.views.CarsMapFragment;

import java.util.Collection;
import com.google.maps.android.clustering.ClusterManager;

/**
 * Handles taps on a cluster by scrolling to the first car it contains.
 */
public final class ClusterClickListener
        implements ClusterManager.b_2<CarMarkerItem> {
    public final CarsMapFragment fragment;

    public ClusterClickListener(CarsMapFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final void a(cj.a_2 cluster) {
        // A null cluster or a null item collection both end with nothing selected, instead of
        // throwing.
        Collection<? extends CarMarkerItem> carMarkerItems = cluster != null ? cluster.c() : null;
        CarMarkerItem carMarkerItem = carMarkerItems != null ? (CarMarkerItem) od0.q.A0(carMarkerItems) : null;
        if (carMarkerItem != null) {
            CarsMapFragment.scrollToSelectedCar(this.fragment, carMarkerItem);
        }
    }
}
