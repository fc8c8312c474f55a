/*
 * Dagger factory whose variant selects what is built from its one provider: a ToastMessenger for
 * the AuthenticationActivity (0), private accident SharedPreferences (1), the ExploreNavigator
 * from a NavigatorProvider (2), a RentalTracker (3), or the Application's Resources for any other
 * value.
 */
package app.auth.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.fragment.app.FragmentActivity;
import app.contract.RentalTracker;
import app.explore.nav.NavigatorProvider;
import app.ui.widget.ToastMessenger;
import com.welvolin.analytics.core.HcTracker;
import com.welvolin.authentication.AuthenticationActivity;
import com.welvolin.explore_car.utils.ExploreNavigator;
import dagger.internal.Factory;

import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ServiceFactory implements Factory {
  public final int variant;

  public final Provider provider;

  public ServiceFactory(Provider provider, int i) {
    variant = i;
    this.provider = provider;
  }

  @Override
  public Object get() {
    switch (variant) {
      case 0:
        // AuthComponent builds its toast binding with variant 0 over the AuthenticationActivity it
        // was given; any other provider value fails this cast.
        AuthenticationActivity activity = (AuthenticationActivity) provider.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new ToastMessenger(activity);
      case 1:
        // The FragmentActivity is used only as a Context; MODE_PRIVATE keeps the file private to
        // the app.
        Context context = (FragmentActivity) provider.get();
        Intrinsics.checkNotNullParameter(context, "context");
        // The same file name must be used everywhere the accident preferences are read.
        SharedPreferences sharedPreferences = context.getSharedPreferences("ACCIDENT_FILE", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPreferences(\"ACCIDENT_FILE\", Context.MODE_PRIVATE)");
        return sharedPreferences;
      case 2:
        NavigatorProvider exploreNavigatorProvider = (NavigatorProvider) provider.get();
        Intrinsics.checkNotNullParameter(exploreNavigatorProvider, "exploreNavigatorProvider");
        ExploreNavigator exploreNavigator = exploreNavigatorProvider.getExploreNavigator();
        // A null navigator from the NavigatorProvider fails here with NullPointerException rather
        // than reaching callers.
        Objects.requireNonNull(exploreNavigator, "Cannot return null from a non-@Nullable @Provides method");
        return exploreNavigator;
      case 3:
        HcTracker tracker = (HcTracker) provider.get();
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        return new RentalTracker(tracker);
      default:
        // Any variant outside 0 to 3, negative values included, lands here and needs an
        // Application from the provider.
        Application app = (Application) provider.get();
        Intrinsics.checkNotNullParameter(app, "app");
        Resources resources = app.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "app.resources");
        return resources;
    }
  }
}
