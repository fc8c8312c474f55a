/*
 * Turns the loaded map into a fixed picture of the car's location. It centres the camera on the
 * fragment's coordinates and draws an orange circle whose radius and stroke width come from
 * dimension resources. It then switches off every gesture so the view stays put.
 */
package app.fragment.clicks;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.welvolin.booking_flow.car_detail.views.CarLocMapFragment;
import com.lanletor.hyrecarandroid.R;


import java.util.Objects;

/**
 * Centers the map on the car and draws a circle around its location.
 */
public final class CarLocMapCallback implements OnMapReadyCallback {
  public final CarLocMapFragment fragment;

  public CarLocMapCallback(CarLocMapFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onMapReady(GoogleMap map) {
    CarLocMapFragment fragment = this.fragment;
    // moveCamera with newLatLng only recentres and keeps the current zoom; the coordinates are
    // read again below for the circle's centre.
    map.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(fragment.getGeoLoc().getLat(), fragment.getGeoLoc().getLng())));
    CircleOptions circle = new CircleOptions();
    circle.center(new LatLng(fragment.getGeoLoc().getLat(), fragment.getGeoLoc().getLng()));
    circle.radius(fragment.getResources().getDimension(R.dimen.car_location_radius));
    circle.strokeWidth(fragment.getResources().getDimension(R.dimen.car_location_stroke));
    circle.strokeColor(fragment.getResources().getColor(R.color.app_orange));
    circle.fillColor(fragment.getResources().getColor(R.color.app_orange_alpha));
    // GoogleMap rethrows a remote failure of the map delegate unchecked (RuntimeRemoteException).
    Objects.requireNonNull(map.addCircle(circle), "null reference");
    UiSettings uiSettings = map.getUiSettings();
    // A null UiSettings throws NullPointerException here, after the circle has been added but
    // before gestures change.
    Objects.requireNonNull(uiSettings);
    // With all gestures off, the user can't scroll, zoom, tilt or rotate away from the circle.
    uiSettings.setAllGesturesEnabled(false);
  }
}
