/*
 * Turns ten providers into a CarDetailViewModel. get first pulls each value once, then null-checks
 * all of them. Only after that does it call the constructor, passing the values in the order they
 * were stored. Each call builds a fresh view model and keeps nothing beyond the providers. In the
 * activity component, eight values come from the app component, while Resources and the
 * AppVersionInfo come from the activity.
 */
package app.di3;

import android.content.res.Resources;

import cardetail.CarDetailViewModel;

import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.lanletor.location.HcLocationProvider;

import app.analytics5.Analytics;
import booking.navigation.BookingNavigator;
import io.AppVersionInfo;
import dagger.internal.DoubleCheck;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;
import navigation.RemoteConfigSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a new CarDetailViewModel from ten providers; wrapped in DoubleCheck.provider by the activity
 * component, which is what makes one instance shared by the adapters.
 */
public final class BookingFlowViewModelProvider implements Factory {
   public final Provider<ToastNotifier> hcToastProvider;
   public final Provider<Resources> resourcesProvider;
   public final Provider<BookingFlowRepository> bookingFlowRepositoryProvider;
   public final Provider<BookingNavigator> navigatorProvider;
   public final Provider<String> carIdProvider;
   public final Provider<Analytics> analyticsProvider;
   /**
    * Typed AppVersionInfo even though it is named for deep links. The activity component fills it
    * from ActivityServiceProvider tag 0.
    */
   public final Provider<AppVersionInfo> deeplinkCreatorProvider;
   public final Provider<SessionStore> userManagerProvider;
   public final Provider<HcLocationProvider> locationProviderProvider;
   public final Provider<RemoteConfigSource> remoteConfigProvider;

   /**
    * Only stores the providers; nothing is resolved until get, so building this factory touches no
    * dependency.
    */
   public BookingFlowViewModelProvider(Provider<ToastNotifier> hcToastProvider, Provider<Resources> resourcesProvider, Provider<BookingFlowRepository> bookingFlowRepositoryProvider, Provider<BookingNavigator> navigatorProvider, Provider<String> carIdProvider, Provider<Analytics> analyticsProvider, Provider<AppVersionInfo> deeplinkCreatorProvider, Provider<SessionStore> userManagerProvider, Provider<HcLocationProvider> locationProviderProvider, Provider<RemoteConfigSource> remoteConfigProvider) {
      this.hcToastProvider = hcToastProvider;
      this.resourcesProvider = resourcesProvider;
      this.bookingFlowRepositoryProvider = bookingFlowRepositoryProvider;
      this.navigatorProvider = navigatorProvider;
      this.carIdProvider = carIdProvider;
      this.analyticsProvider = analyticsProvider;
      this.deeplinkCreatorProvider = deeplinkCreatorProvider;
      this.userManagerProvider = userManagerProvider;
      this.locationProviderProvider = locationProviderProvider;
      this.remoteConfigProvider = remoteConfigProvider;
   }

   @Override
   public final Object get() {
      // All ten providers run before any check, so their own exceptions come first. In the
      // activity component, eight of them already throw on a null from the app component.
      ToastNotifier toast = this.hcToastProvider.get();
      Resources resources = this.resourcesProvider.get();
      BookingFlowRepository repository = this.bookingFlowRepositoryProvider.get();
      BookingNavigator navigator = this.navigatorProvider.get();
      String carId = this.carIdProvider.get();
      Analytics analytics = this.analyticsProvider.get();
      AppVersionInfo deeplinkCreator = this.deeplinkCreatorProvider.get();
      SessionStore userManager = this.userManagerProvider.get();
      HcLocationProvider locationProvider = this.locationProviderProvider.get();
      RemoteConfigSource remoteConfig = this.remoteConfigProvider.get();
      // Each Intrinsics.checkNotNullParameter call is passed the parameter name, which identifies which dependency was null
      // when a check fails.
      Intrinsics.checkNotNullParameter(toast, "hcToast");
      Intrinsics.checkNotNullParameter(resources, "res");
      Intrinsics.checkNotNullParameter(repository, "bookingFlowRepository");
      Intrinsics.checkNotNullParameter(navigator, "navigator");
      Intrinsics.checkNotNullParameter(carId, "carId");
      Intrinsics.checkNotNullParameter(analytics, "analytics");
      Intrinsics.checkNotNullParameter(deeplinkCreator, "deeplinkCreator");
      Intrinsics.checkNotNullParameter(userManager, "userManager");
      Intrinsics.checkNotNullParameter(locationProvider, "hcLocationProvider");
      Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
      CarDetailViewModel viewModel = new CarDetailViewModel(toast, resources, repository, navigator, carId, analytics, deeplinkCreator, userManager, locationProvider, remoteConfig);
      return viewModel;
   }
}
