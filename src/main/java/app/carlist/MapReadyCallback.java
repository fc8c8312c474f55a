package app.carlist;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.welvolin.explore_car.views.CarsMapFragment;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.location.GeoLoc;

import app.elnobex.j0_2;

import java.util.Objects;
import androidx.fragment.app.FragmentActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.clustering.ClusterManager;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Sets up the map once it is ready: clustering, click handlers, observers, listeners and the first
 * camera position.
 */
public final class MapReadyCallback implements ae.c_2 {
   public final CarsMapFragment fragment;

   public MapReadyCallback(CarsMapFragment fragment) {
      super();
      this.fragment = fragment;
   }

   @Override
   public final void a(GoogleMap googleMap) {
         CarsMapFragment fragment = this.fragment;
         CarsMapFragment.Companion companion = CarsMapFragment.companion;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         j0_2 uiSettings = googleMap.d();
         Objects.requireNonNull(uiSettings);
         try {
            ((be.h_2)uiSettings.a).i2();
         } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
         }
         ae.b_2.n(fragment.getActivity());
         // The flag makes setup run once; a second ready callback would otherwise add a second
         // cluster manager and duplicate observers.
         if (!fragment.pendingScroll) {
            fragment.pendingScroll = true;
            FragmentActivity activity = fragment.getActivity();
            ClusterManager clusterManager = new ClusterManager<>(activity, googleMap);
            fragment.clusterManager = clusterManager;
            FragmentActivity rendererActivity = fragment.getActivity();
            ClusterManager<CarClusterItem> rendererManager = fragment.clusterManager;
            if (rendererManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
               throw null;
            }
            ej.b_2<CarClusterItem> renderer = new CarClusterRenderer(rendererActivity, googleMap, rendererManager);
            // swap in the custom renderer and rewire the cluster listeners on it
            clusterManager.e.c(null);
            clusterManager.e.a(null);
            clusterManager.c.a();
            clusterManager.b.a();
            clusterManager.e.d();
            clusterManager.e = renderer;
            renderer.b();
            clusterManager.e.c(clusterManager.k);
            clusterManager.e.e();
            clusterManager.e.a(clusterManager.j);
            clusterManager.e.f();
            clusterManager.d();
            ClusterManager itemClickManager = fragment.clusterManager;
            if (itemClickManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
               throw null;
            }
            // The handler is both stored on the manager and set on the renderer, so a later
            // renderer swap can reattach it.
            ClusterItemClickHandler itemClickHandler = (ClusterItemClickHandler)(itemClickManager.j = new ClusterItemClickHandler(fragment));
            itemClickManager.e.a(itemClickHandler);
            ClusterManager clusterClickManager = fragment.clusterManager;
            if (clusterClickManager == null) {
               Intrinsics.throwUninitializedPropertyAccessException("clusterManager");
               throw null;
            }
            ClusterClickHandler clusterClickHandler = (ClusterClickHandler)(clusterClickManager.k = new ClusterClickHandler(fragment));
            clusterClickManager.e.c(clusterClickHandler);
            be0.y_2 mapItems = new be0.y_2<>();
            // Starts from an empty list so the first emission is compared against nothing.
            mapItems.a = EmptyList.INSTANCE;
            // Observers are tied to the fragment's lifecycle and stop with it.
            fragment.getViewModel().mapItemsLiveData.f(fragment, new ClusterListObserver(fragment, mapItems));
            fragment.getViewModel().locationLiveData.f(fragment, new observers.MapLiveDataObserver(googleMap, 3));
            VisibleAreaListener visibleAreaListener = new VisibleAreaListener(fragment, googleMap);
            try {
               googleMap.a.V1(new ae.l_2(visibleAreaListener));
            } catch (RemoteException e) {
               throw new RuntimeRemoteException(e);
            }
            com.facebook.login.i_2 markerListener = new com.facebook.login.i_2(fragment, 2);
            try {
               googleMap.a.l5(new ae.k_2(markerListener));
            } catch (RemoteException e) {
               throw new RuntimeRemoteException(e);
            }
            j0_2 mapUiSettings = googleMap.d();
            Objects.requireNonNull(mapUiSettings);
            try {
               ((be.h_2)mapUiSettings.a).C6();
            } catch (RemoteException e) {
               throw new RuntimeRemoteException(e);
            }
            int mapParam = androidx.camera.core.f0_2.t(116);
            try {
               googleMap.a.f3(mapParam);
            } catch (RemoteException e) {
               throw new RuntimeRemoteException(e);
            }
            // The camera moves only when a location is already known; otherwise the location
            // observer handles it.
            GeoLoc location = fragment.location;
            if (location != null) {
               double lat = location.getLat();
               double lng = location.getLng();
               googleMap.b(PriceFormatter.toCameraUpdate(new LatLng(lat, lng)));
            }
         }

   }
}
