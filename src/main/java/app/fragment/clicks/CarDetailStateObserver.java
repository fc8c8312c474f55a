package app.fragment.clicks;

import com.welvolin.booking_flow.car_detail.views.CarDetailFragment;

import maps.MapController;
import app.carlist.MapReadyCallback;

/**
 * Hands the loaded map to the car detail screen.
 */
public final class CarDetailStateObserver implements MapReadyCallback {
  public final CarDetailFragment fragment;

  @Override
  public final void onMapReady(MapController map) {
    CarDetailFragment fragment = this.fragment;
    // The map is stored on the fragment before rendering because renderMap works from the
    // fragment's map field.
    fragment.map = map;
    fragment.renderMap();
  }

  public CarDetailStateObserver(CarDetailFragment fragment) {
    this.fragment = fragment;
  }
}
