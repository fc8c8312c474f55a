/*
 * Handles a tap on a map cluster by scrolling the fragment's car list to the first car in that
 * cluster.
 */
package app.carlist;

import com.welvolin.explore_car.views.CarsMapFragment;

import java.util.Collection;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import kotlin.collections.CollectionsKt;

public final class ClusterClickListener
        implements ClusterManager.OnClusterClickListener<CarMarkerItem> {
    public final CarsMapFragment fragment;

    public ClusterClickListener(CarsMapFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onClusterClick(Cluster<CarMarkerItem> cluster) {
        Collection<CarMarkerItem> carMarkerItems = cluster != null ? cluster.getItems() : null;
        // firstOrNull gives null for an empty cluster, so a null or empty cluster scrolls nothing.
        CarMarkerItem carMarkerItem = carMarkerItems != null ? CollectionsKt.firstOrNull(carMarkerItems) : null;
        if (carMarkerItem != null) {
            CarsMapFragment.scrollToSelectedCar(this.fragment, carMarkerItem);
        }
        // True is returned even when nothing was scrolled, so the click is always reported as
        // handled.
        return true;
    }
}
