package app.di3;

import android.content.res.Resources;

import cardetail.CarDetailViewModel;

import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.lanletor.location.HcLocationProvider;

import analytics.Analytics;
import routing.BookingNavigator;
import io.AppVersionInfo;
import j3.a0_2;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;
import navigation.RemoteConfigSource;

/**
 * Builds a new CarDetailViewModel from ten providers; wrapped in jb0.a_2.a by the activity
 * component, which is what makes one instance shared by the adapters.
 */
public final class BookingFlowViewModelProvider implements jb0.b_2 {
   public final kd0.a_2<ToastNotifier> hcToastProvider;
   public final kd0.a_2<Resources> resourcesProvider;
   public final kd0.a_2<BookingFlowRepository> bookingFlowRepositoryProvider;
   public final kd0.a_2<BookingNavigator> navigatorProvider;
   public final kd0.a_2<String> carIdProvider;
   public final kd0.a_2<Analytics> analyticsProvider;
   public final kd0.a_2<AppVersionInfo> deeplinkCreatorProvider;
   public final kd0.a_2<SessionStore> userManagerProvider;
   public final kd0.a_2<HcLocationProvider> locationProviderProvider;
   public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;

   public BookingFlowViewModelProvider(kd0.a_2<ToastNotifier> hcToastProvider, kd0.a_2<Resources> resourcesProvider, kd0.a_2<BookingFlowRepository> bookingFlowRepositoryProvider, kd0.a_2<BookingNavigator> navigatorProvider, kd0.a_2<String> carIdProvider, kd0.a_2<Analytics> analyticsProvider, kd0.a_2<AppVersionInfo> deeplinkCreatorProvider, kd0.a_2<SessionStore> userManagerProvider, kd0.a_2<HcLocationProvider> locationProviderProvider, kd0.a_2<RemoteConfigSource> remoteConfigProvider) {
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
      // All dependencies are fetched first and checked afterwards, so every provider's get() runs
      // even when an earlier one returns null.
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
      // Each a0_2.e call is passed the parameter name, which identifies which dependency was null
      // when a check fails.
      a0_2.e(toast, "hcToast");
      a0_2.e(resources, "res");
      a0_2.e(repository, "bookingFlowRepository");
      a0_2.e(navigator, "navigator");
      a0_2.e(carId, "carId");
      a0_2.e(analytics, "analytics");
      a0_2.e(deeplinkCreator, "deeplinkCreator");
      a0_2.e(userManager, "userManager");
      a0_2.e(locationProvider, "hcLocationProvider");
      a0_2.e(remoteConfig, "remoteConfig");
      // Argument order must match the constructor: carId is a plain String, so swapping it with
      // another String-typed argument would compile silently.
      CarDetailViewModel viewModel = new CarDetailViewModel(toast, resources, repository, navigator, carId, analytics, deeplinkCreator, userManager, locationProvider, remoteConfig);
      return viewModel;
   }
}
