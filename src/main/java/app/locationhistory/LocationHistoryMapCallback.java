/*
 * When the Google map is ready, hands it to the activity and turns off the map toolbar. It then
 * initializes the Maps SDK with the activity and draws an empty location list if the activity
 * reports a map.
 */
package app.locationhistory;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;

import com.lanletor.location.history.LocationHistoryActivity;

import kotlin.collections.CollectionsKt;

public final class LocationHistoryMapCallback implements OnMapReadyCallback {
  public final LocationHistoryActivity activity;

  public LocationHistoryMapCallback(LocationHistoryActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onMapReady(GoogleMap mapView) {
    LocationHistoryActivity it = this.activity;
    it.setMap(mapView);
    UiSettings uiSettings = mapView.getUiSettings();
    // UiSettings rethrows the map service's RemoteException unchecked (RuntimeRemoteException).
    uiSettings.setMapToolbarEnabled(false);

    MapsInitializer.initialize(it);
    GoogleMap map = it.getMap();
    // The map is read back from the activity, so drawing is skipped when getMap returns null.
    if (map != null) {
      it.drawLocations(map, CollectionsKt.emptyList());
    }
  }

}
