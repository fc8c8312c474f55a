package app.injection4;

import android.app.Activity;
import android.location.Geocoder;

import com.welvolin.utils.android.AndroidGeocoder;

import dagger.internal.Factory;

import location.RxLocationProvider;

import remote.RemoteSource;

import repository.DataRepository;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves three bindings. The id picks what is built from inputProvider's value, and any
 * id other than 0 or 1 builds a DataRepository.
 */
public final class SwitchingProvider implements Factory {
  public final int id;
  public final Provider inputProvider;

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        Activity activity = (Activity) inputProvider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new RxLocationProvider(activity);
      }
      case 1: {
        Geocoder geocoder = (Geocoder) inputProvider.get();
        Intrinsics.checkNotNullParameter(geocoder, "geoCoder");
        return new AndroidGeocoder(geocoder);
      }
      default: {
        RemoteSource remoteSource = (RemoteSource) inputProvider.get();
        Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
        return new DataRepository(remoteSource);
      }
    }
  }

  public SwitchingProvider(Provider inputProvider, int id) {
    this.id = id;
    this.inputProvider = inputProvider;
  }
}
