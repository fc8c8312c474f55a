package app.injection4;

import android.app.Activity;
import android.location.Geocoder;

import com.welvolin.utils.android.AndroidGeocoder;

import dagger.internal.Factory;

import com.welvolin.utils.android.DefaultPermissionChecker;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves two bindings. The id picks what is built from inputProvider's value: 0 the
 * location permission checker of an activity, 1 a geocoder source. (Its third R8 role, a data
 * repository over a remote source that exists nowhere in the tree, is left out: nothing builds it
 * with another id.)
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
        return new DefaultPermissionChecker(activity);
      }
      case 1: {
        Geocoder geocoder = (Geocoder) inputProvider.get();
        Intrinsics.checkNotNullParameter(geocoder, "geoCoder");
        return new AndroidGeocoder(geocoder);
      }
      default:
        throw new AssertionError(id);
    }
  }

  public SwitchingProvider(Provider inputProvider, int id) {
    this.id = id;
    this.inputProvider = inputProvider;
  }
}
