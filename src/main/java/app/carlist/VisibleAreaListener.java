package app.carlist;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.welvolin.explore_car.views.CarsMapFragment;
import com.lanletor.location.GeoArea;
import com.lanletor.location.GeoLoc;

import explore.map.ExploreCarsViewModel2;
import com.google.android.gms.maps.GoogleMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * On each camera idle, pushes the map's current visible rectangle to the view model as a GeoArea.
 */
public final class VisibleAreaListener implements GoogleMap.b_2 {
   public final CarsMapFragment mapFragment;
   public final GoogleMap googleMap;
   public VisibleAreaListener(CarsMapFragment mapFragment, GoogleMap googleMap) {
      super();
      this.mapFragment = mapFragment;
      this.googleMap = googleMap;
   }

   @Override
   public final void b() {
         CarsMapFragment fragment = this.mapFragment;
         GoogleMap map = this.googleMap;
         CarsMapFragment.Companion companion = CarsMapFragment.companion;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         Intrinsics.checkNotNullParameter(map, "$googleMap");
         ExploreCarsViewModel2 viewModel = fragment.getViewModel();
         be.e_2 projection;
         // Map calls cross a process boundary; RemoteException is rethrown unchecked since this
         // callback cannot throw checked exceptions.
         try {
            projection = map.a.c0();
         } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
         }
         ce.f_2 visibleRegion;
         try {
            visibleRegion = projection.d2();
         } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
         }
         LatLngBounds bounds = visibleRegion.e;
         Intrinsics.checkNotNullExpressionValue(bounds, "googleMap.projection.visibleRegion.latLngBounds");
         // Corners are rebuilt from both bound points' latitude and longitude fields, mixed across
         // corners; keep this order, as GeoArea's meaning depends on which coordinate goes where.
         GeoArea area = new GeoArea(new GeoLoc(bounds.b.a, bounds.a.b), new GeoLoc(bounds.a.a, bounds.b.b));
         viewModel.visibleArea.b(area);
   }
}
