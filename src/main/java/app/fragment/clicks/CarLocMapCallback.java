package app.fragment.clicks;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;
import com.welvolin.booking_flow.car_detail.views.CarLocMapFragment;
import com.welvolin.profile.CameraUpdates;
import com.lanletor.hyrecarandroid.R;

import mapdelegate.UiSettingsDelegate;
import maps.MapController;
import app.carlist.MapReadyCallback;
import mapui.MapUiSettings;
import shapes.CircleConfig;

import java.util.Objects;

/**
 * Centers the map on the car and draws a circle around its location.
 */
public final class CarLocMapCallback implements MapReadyCallback {
  public final CarLocMapFragment fragment;

  public CarLocMapCallback(CarLocMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onMapReady(MapController map) {
    CarLocMapFragment fragment = this.fragment;
    // The camera and the circle share the same car coordinates, so the circle is centered in view.
    map.moveCamera(CameraUpdates.centerOn(new LatLng(fragment.carLocation.getLat(), fragment.carLocation.getLng())));
    CircleConfig circle = new CircleConfig();
    circle.center = new LatLng(fragment.carLocation.getLat(), fragment.carLocation.getLng());
    // Radius and stroke come from dimension resources, so they follow the device density of the
    // resources.
    circle.radius = fragment.getResources().getDimension(R.dimen.car_location_radius);
    circle.strokeWidth = fragment.getResources().getDimension(R.dimen.car_location_stroke);
    circle.strokeColor = fragment.getResources().getColor(R.color.app_orange);
    circle.fillColor = fragment.getResources().getColor(R.color.app_orange_alpha);
    try {
      // A remote failure from the map delegate is rethrown unchecked, since onMapReady cannot
      // declare RemoteException.
      Objects.requireNonNull(map.delegate.addCircle(circle), "null reference");
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
    MapUiSettings uiSettings = map.getUiSettings();
    Objects.requireNonNull(uiSettings);
    try {
      ((UiSettingsDelegate) uiSettings.delegate).applySettings();
      return;
    } catch (RemoteException e) {
      throw new RuntimeRemoteException(e);
    }
  }
}
