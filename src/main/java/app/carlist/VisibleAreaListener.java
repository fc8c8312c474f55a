/*
 * Each time the map camera stops moving, turns the visible map region into a GeoArea and pushes it
 * to the view model's visibleArea stream, so the view model learns which part of the map is on
 * screen.
 */
package app.carlist;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;
import com.welvolin.explore_car.views.CarsMapFragment;
import com.lanletor.location.GeoArea;
import com.lanletor.location.GeoLoc;

import explore.map.ExploreCarsViewModel2;
import kotlin.jvm.internal.Intrinsics;

public final class VisibleAreaListener implements GoogleMap.OnCameraIdleListener {
   public final CarsMapFragment mapFragment;
   public final GoogleMap googleMap;
   public VisibleAreaListener(CarsMapFragment mapFragment, GoogleMap googleMap) {
      super();
      this.mapFragment = mapFragment;
      this.googleMap = googleMap;
   }

   @Override
   public final void onCameraIdle() {
         CarsMapFragment fragment = this.mapFragment;
         GoogleMap map = this.googleMap;
         Intrinsics.checkNotNullParameter(fragment, "this$0");
         Intrinsics.checkNotNullParameter(map, "$googleMap");
         ExploreCarsViewModel2 viewModel = fragment.getViewModel();
         LatLngBounds bounds = map.getProjection().getVisibleRegion().latLngBounds;
         Intrinsics.checkNotNullExpressionValue(bounds, "googleMap.projection.visibleRegion.latLngBounds");
         // Builds the area from the north-west and south-east corners, e.g. bounds NE (40.8,
         // -73.9) and SW (40.7, -74.0) give (40.8, -74.0) and (40.7, -73.9).
         GeoArea area = new GeoArea(new GeoLoc(bounds.northeast.latitude, bounds.southwest.longitude), new GeoLoc(bounds.southwest.latitude, bounds.northeast.longitude));
         viewModel.visibleArea.onNext(area);
   }
}
