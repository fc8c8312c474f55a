/*
 * Sets up the car map once the GoogleMap is ready: clustered car markers, click and camera
 * listeners, LiveData observers and the starting camera. The fragment's pendingScroll flag gates
 * the setup, so it runs only while the flag is false and sets the flag first. A ClusterManager
 * built here is stored on the fragment and receives marker clicks from the map, handing them to
 * the item and cluster click listeners. Map items and location come from the fragment's view
 * model, and each camera stop reports the visible area back through VisibleAreaListener.
 */
package app.carlist;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterManager;
import com.lanletor.location.GeoLoc;
import com.welvolin.explore_car.views.CarsMapFragment;

import java.util.List;

import androidx.fragment.app.FragmentActivity;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class MapReadyCallback implements OnMapReadyCallback {
   public final CarsMapFragment fragment;

   public MapReadyCallback(CarsMapFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void onMapReady(GoogleMap googleMap) {
         CarsMapFragment fragment = this.fragment;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         // The toolbar setting and MapsInitializer run on every call, even when the setup below is
         // skipped.
         googleMap.getUiSettings().setMapToolbarEnabled(false);
         MapsInitializer.initialize(fragment.getActivity());
         // Without this check a second call would add duplicate observers and replace the
         // fragment's cluster manager.
         if (!fragment.getPendingScroll()) {
            fragment.setPendingScroll(true);
            FragmentActivity activity = fragment.getActivity();
            ClusterManager<CarMarkerItem> clusterManager = new ClusterManager<>(activity, googleMap);
            fragment.clusterManager = clusterManager;
            // swap in the price renderer; the manager rewires its cluster listeners on it
            clusterManager.setRenderer(new ClusterMarkerRenderer(fragment.getActivity(), googleMap, clusterManager));
            clusterManager.setOnClusterItemClickListener(new ClusterItemClickListener(fragment));
            clusterManager.setOnClusterClickListener(new ClusterClickListener(fragment));
            // Shared holder for the current marker items, starting as an empty list;
            // ClusterListObserver receives it together with the fragment.
            Ref.ObjectRef<List<CarMarkerItem>> mapItems = new Ref.ObjectRef<>();
            mapItems.element = CollectionsKt.emptyList();
            fragment.getViewModel().mapItemsLiveData.observe(fragment, new ClusterListObserver(fragment, mapItems));
            fragment.getViewModel().locationLiveData.observe(fragment, new app.bgc.data.CallbackAdapter(googleMap, 3));
            googleMap.setOnCameraIdleListener(new VisibleAreaListener(fragment, googleMap));
            // ClusterManager acts as the map's marker click listener, so clicks reach the item and
            // cluster listeners set above.
            googleMap.setOnMarkerClickListener(clusterManager);
            googleMap.getUiSettings().setRotateGesturesEnabled(false);
            // keeps the map's center above the car cards at the bottom
            googleMap.setPadding(0, 0, 0, androidx.camera.core.Utils.dpToPx(116));
            GeoLoc location = fragment.getLocation();
            if (location != null) {
               // With no known location the camera stays where the map starts.
               googleMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(location.getLat(), location.getLng())));
            }
         }

   }
}
