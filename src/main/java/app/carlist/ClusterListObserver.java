/*
 * Keeps the map's cluster manager in step with each new list of car markers: it removes markers
 * that disappeared, adds new ones, reclusters, then stores the list so the next emission is diffed
 * against it.
 */
package app.carlist;

import com.welvolin.explore_car.views.CarsMapFragment;

import java.util.List;
import com.google.maps.android.clustering.ClusterManager;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ClusterListObserver implements androidx.lifecycle.Observer {
    public final CarsMapFragment fragment;
    /**
     * Holder shared with the creator, so the last applied list survives between onChanged calls.
     */
    public final Ref.ObjectRef<List<CarMarkerItem>> currentClusters;

    public ClusterListObserver(CarsMapFragment fragment,
                               Ref.ObjectRef<List<CarMarkerItem>> currentClusters) {

        this.fragment = fragment;
        this.currentClusters = currentClusters;

    }

    @Override
    public final void onChanged(Object obj) {
        CarsMapFragment fragment = this.fragment;
        Ref.ObjectRef<List<CarMarkerItem>> currentClusters = this.currentClusters;

        List<CarMarkerItem> clusterList = (List<CarMarkerItem>) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(currentClusters, "$currentClusterList");

        ClusterManager<CarMarkerItem> clusterManager = fragment.clusterManager;
        // The fragment's clusterManager must be set; otherwise an
        // UninitializedPropertyAccessException is thrown before any change is made.
        if (clusterManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            throw null;
        }

        Intrinsics.checkNotNullExpressionValue(clusterList, "clusterList");
        // minus keeps the old elements not equal to any new one; e.g. old [A, B] and new [B, C]
        // remove [A] here and add [C] below.
        List<CarMarkerItem> removed = CollectionsKt.minus((Iterable<CarMarkerItem>) currentClusters.element, clusterList);
        // removeItems holds the algorithm's lock while it removes.
        clusterManager.removeItems(removed);

        ClusterManager<CarMarkerItem> clusterManager2 = fragment.clusterManager;
        if (clusterManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            throw null;
        }

        List<CarMarkerItem> added = CollectionsKt.minus((Iterable<CarMarkerItem>) clusterList, currentClusters.element);
        clusterManager2.addItems(added);

        ClusterManager<CarMarkerItem> clusterManager3 = fragment.clusterManager;
        if (clusterManager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            throw null;
        }
        clusterManager3.cluster();

        // Replaced only after the manager is updated, so a throw above leaves the old list as the
        // diff base.
        currentClusters.element = clusterList;
        return;
    }
}
