package selection;

import app.carlist.CarMarkerItem;

import com.google.maps.android.clustering.Cluster;

/**
 * Selection state of a price cluster on the explore map.
 */
public final class ClusterSelection {
    private ClusterSelection() {
    }

    /** True when the cluster holds the selected car; a null cluster is not selected. */
    public static boolean isSelected(Cluster<CarMarkerItem> cluster) {
        if (cluster == null) {
            return false;
        }
        for (CarMarkerItem item : cluster.getItems()) {
            if (item.selected) {
                return true;
            }
        }
        return false;
    }
}
