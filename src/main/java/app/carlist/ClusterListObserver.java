package app.carlist;

import com.welvolin.explore_car.views.CarsMapFragment;

import java.util.List;
import com.google.maps.android.clustering.ClusterManager;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diffs each new cluster list against the previous one, so only changed markers are removed or
 * added on the map instead of redrawing all of them.
 */
public final class ClusterListObserver implements androidx.lifecycle.Observer {
    public final CarsMapFragment fragment;
    public final be0.y_2 currentClusters;

    public ClusterListObserver(CarsMapFragment fragment,
                               be0.y_2 currentClusters) {

        this.fragment = fragment;
        this.currentClusters = currentClusters;

    }

    @Override
    public final void onChanged(Object obj) {
        CarsMapFragment fragment = this.fragment;
        be0.y_2 currentClusters = this.currentClusters;

        // The observed value is taken to be the full current list of car markers. The cast is
        // unchecked, so any other payload fails later.
        List<CarMarkerItem> clusterList = (List<CarMarkerItem>) obj;
        CarsMapFragment.Companion companion = CarsMapFragment.companion;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(currentClusters, "$currentClusterList");

        ClusterManager clusterManager = fragment.clusterManager;
        // The cluster manager is set up after the fragment exists. A change that arrives first
        // fails fast here, naming the field.
        if (clusterManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            throw null;
        }

        Intrinsics.checkNotNullExpressionValue(clusterList, "clusterList");
        // Removed items are those in the old list but absent from the new one. Old [A,B,C] and new
        // [B,C,D] give [A].
        List removed = od0.q.O0(
                (Iterable) currentClusters.a, clusterList);
        // The lock is released in finally so that a failing removal cannot leave the collection
        // locked for later updates.
        clusterManager.d.p();
        try {
            clusterManager.d.c(removed);
        } finally {
            clusterManager.d.r();
        }

        ClusterManager clusterManager2 = fragment.clusterManager;
        if (clusterManager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            throw null;
        }

        // Added items are those in the new list but not in the old one. With the same example this
        // gives [D].
        List added = od0.q.O0(clusterList,
                (Iterable) currentClusters.a);
        clusterManager2.d.p();
        try {
            clusterManager2.d.a(added);
        } finally {
            clusterManager2.d.r();
        }

        ClusterManager clusterManager3 = fragment.clusterManager;
        if (clusterManager3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            throw null;
        }
        // Re-clustering runs only after both the removals and the additions, so clusters are built
        // from the final set.
        clusterManager3.e.h();
        ClusterManager<CarMarkerItem> clusterManager4 = fragment.clusterManager;
        if (clusterManager4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
            throw null;
        }
        clusterManager4.d();

        // Stored last. If anything above throws, the next diff still runs against the old list.
        currentClusters.a = clusterList;
        return;
    }
}
