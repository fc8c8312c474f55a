package app.injection4;

import android.app.Activity;
import android.app.Application;

import com.google.android.libraries.places.api.net.PlacesClient;
import com.welvolin.utils.android.ActivityResultDispatcher;
import com.lanletor.coremodule.db.RemoteConfigCachedDatabase;

import app.stats.a0_2;

import locationsearch.PlacesRepository;

import navigation.ActivityNavigator;

import app.tasks.x_2;

/**
 * Id 0 wraps a PlacesClient in a PlacesRepository and id 1 builds an ActivityNavigator. Id 2
 * returns its input unchanged. Any other id builds the database named "remote_config_cached" from
 * the Application.
 */
public final class DataSwitchingProvider implements jb0.b_2 {
  public final int id;
  public final kd0.a_2 inputProvider;

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        PlacesClient placesClient = (PlacesClient) inputProvider.get();
        a0_2.e(placesClient, "placesClient");
        return new PlacesRepository(placesClient);
      }
      case 1: {
        Activity activity = (Activity) inputProvider.get();
        a0_2.e(activity, "activity");
        return new ActivityNavigator(activity);
      }
      case 2: {
        ActivityResultDispatcher impl = (ActivityResultDispatcher) inputProvider.get();
        a0_2.e(impl, "impl");
        return impl;
      }
      default: {
        // This needs the Application, not an Activity; any other input fails the cast.
        Application app = (Application) inputProvider.get();
        a0_2.e(app, "app");
        return (RemoteConfigCachedDatabase) x_2.a(app, RemoteConfigCachedDatabase.class, "remote_config_cached").b();
      }
    }
  }

  public DataSwitchingProvider(kd0.a_2 inputProvider, int id) {
    this.id = id;
    this.inputProvider = inputProvider;
  }
}
