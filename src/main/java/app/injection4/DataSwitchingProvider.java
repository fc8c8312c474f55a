/*
 * Builds one of four kinds of object from a single input provider, chosen by the id fixed at
 * construction. Each get reads the input, casts it to the type its branch expects and null-checks
 * it. It then returns a new object, except for id 2, which hands back the input itself; nothing is
 * cached here.
 */
package app.injection4;

import android.app.Activity;
import android.app.Application;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.welvolin.utils.android.ActivityResultDispatcher;
import com.lanletor.coremodule.db.RemoteConfigCachedDatabase;

import dagger.internal.Factory;

import locationsearch.PlacesRepository;

import app.navigation.ActivityNavigator;

import androidx.room.Room;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class DataSwitchingProvider implements Factory {
  public final int id;
  public final Provider inputProvider;

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        PlacesClient placesClient = (PlacesClient) inputProvider.get();
        Intrinsics.checkNotNullParameter(placesClient, "placesClient");
        return new PlacesRepository(placesClient);
      }
      // Requires the activity to be a FragmentActivity; a plain Activity fails the cast with
      // ClassCastException.
      case 1: {
        Activity activity = (Activity) inputProvider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new ActivityNavigator((androidx.fragment.app.FragmentActivity) activity);
      }
      case 2: {
        ActivityResultDispatcher impl = (ActivityResultDispatcher) inputProvider.get();
        Intrinsics.checkNotNullParameter(impl, "impl");
        return impl;
      }
      // Every id other than 0, 1 and 2, negatives included, lands here and builds a Room database
      // named remote_config_cached from an Application, a new database object on each get.
      default: {
        Application app = (Application) inputProvider.get();
        Intrinsics.checkNotNullParameter(app, "app");
        return Room.databaseBuilder(app, RemoteConfigCachedDatabase.class, "remote_config_cached").build();
      }
    }
  }

  public DataSwitchingProvider(Provider inputProvider, int id) {
    this.id = id;
    this.inputProvider = inputProvider;
  }
}
