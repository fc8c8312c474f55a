package app.injection4;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;

import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.net.PlacesClient;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Id 0 yields a PlacesClient and ids 1 and 2 the activity's Resources. Any other id yields an
 * images.ImageLoader built from an Application. The input provider's value must match that type, or the cast
 * fails.
 */
public final class ResourcesProviderFactory implements Factory {
  public final int id;
  public final Provider inputProvider;

  // Both branches read the activity's resources
  public final Resources get$Resources() {
    switch (id) {
      case 1:
        return android.support.v4.media.session.b_2.a((Activity) inputProvider.get(), "activity", "activity.resources");
      default:
        return android.support.v4.media.session.b_2.a((Activity) inputProvider.get(), "activity", "activity.resources");
    }
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: {
        Activity activity = (Activity) inputProvider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The Places SDK must already be initialized, or createClient throws.
        PlacesClient client = Places.createClient(activity);
        Intrinsics.checkNotNullExpressionValue(client, "createClient(activity)");
        return client;
      }
      case 1:
        return get$Resources();
      case 2:
        return get$Resources();
      default: {
        Application app = (Application) inputProvider.get();
        Intrinsics.checkNotNullParameter(app, "app");
        return new images.ImageLoader(app);
      }
    }
  }

  public ResourcesProviderFactory(Provider inputProvider, int id) {
    this.id = id;
    this.inputProvider = inputProvider;
  }
}
