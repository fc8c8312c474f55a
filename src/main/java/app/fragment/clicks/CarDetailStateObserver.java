package app.fragment.clicks;

import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Hands the loaded map to the car detail screen.
 */
public final class CarDetailStateObserver implements OnMapReadyCallback {
  public final CarDetailFragment fragment;

  @Override
  public final void onMapReady(GoogleMap map) {
    CarDetailFragment fragment = this.fragment;
    // The map is stored on the fragment before rendering because requestInitialData works from the
    // fragment's map field.
    fragment.setCarDetailProvider(map);
    fragment.requestInitialData();
  }

  public CarDetailStateObserver(CarDetailFragment fragment) {
    this.fragment = fragment;
  }
}
