package app.locationhistory;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import ae.c_2;

import be.h_2;

import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.lanletor.location.history.LocationHistoryActivity;

import app.elnobex.j0_2;

import kotlin.collections.CollectionsKt;

public final class LocationHistoryMapCallback implements c_2 {
  public final LocationHistoryActivity activity;

  public LocationHistoryMapCallback(LocationHistoryActivity activity) {
    this.activity = activity;
  }

  /**
   * Called once the map is ready. The map is stored on the activity before anything else, because
   * the code that follows reads it back from there.
   */
  @Override
  public final void a(GoogleMap mapView) {
    LocationHistoryActivity it = this.activity;
    it.map = mapView;
    j0_2 uiSettings = mapView.d();
    try {
      ((h_2) uiSettings.a).i2();
    } catch (RemoteException e) {
      // The checked RemoteException is rethrown unchecked, since this callback cannot declare it.
      throw new RuntimeRemoteException(e);
    }

    ae.b_2.n(it);
    GoogleMap map = it.map;
    if (map != null) {
      // Draws with an empty list so the map starts blank until a day is chosen.
      it.drawLocations(map, CollectionsKt.emptyList());
    }
  }

}
