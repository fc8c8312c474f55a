package app.injection4;

import android.app.Activity;
import android.location.Geocoder;

import com.welvolin.utils.android.AndroidGeocoder;

import app.stats.a0_2;

import location.RxLocationProvider;

import remote.RemoteSource;

import repository.DataRepository;

/**
 * One class serves three bindings. The id picks what is built from inputProvider's value, and any
 * id other than 0 or 1 builds a DataRepository.
 */
public final class SwitchingProvider implements jb0.b_2 {
  public final int id;
  public final kd0.a_2 inputProvider;

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        Activity activity = (Activity) inputProvider.get();
        a0_2.e(activity, "activity");
        return new RxLocationProvider(activity);
      }
      case 1: {
        Geocoder geocoder = (Geocoder) inputProvider.get();
        a0_2.e(geocoder, "geoCoder");
        return new AndroidGeocoder(geocoder);
      }
      default: {
        RemoteSource remoteSource = (RemoteSource) inputProvider.get();
        a0_2.e(remoteSource, "remoteSource");
        return new DataRepository(remoteSource);
      }
    }
  }

  public SwitchingProvider(kd0.a_2 inputProvider, int id) {
    this.id = id;
    this.inputProvider = inputProvider;
  }
}
