/*
 * Builds an OfferCheckoutViewModel from nine providers. Each get() pulls one value from every
 * provider, null-checks all of them and passes them in constructor order to a new view model. The
 * factory caches nothing, so each call re-reads every provider and makes a fresh view model.
 * ReviewBookingComponent wraps it in DoubleCheck so that only one is made per component.
 */
package bookingflow.inject;

import android.content.res.Resources;

import app.analytics5.Analytics;
import app.booking.OfferCheckoutViewModel;
import app.driver.SessionStore;
import kotlin.jvm.internal.Intrinsics;
import app.ui.widget.ToastNotifier;

import booking.navigation.BookingNavigator;

import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.utils.android.ResultSource;

import dagger.internal.Factory;
import javax.inject.Provider;

import navigation.RemoteConfigSource;

@SuppressWarnings("all")
public final class BookingFlowFactory implements Factory<OfferCheckoutViewModel> {
  public final Provider<Resources> resources;

  public final Provider<BookingFlowRepository> repository;

  public final Provider<BookingNavigator> navigator;

  public final Provider<ResultSource> activityResults;

  public final Provider<RemoteConfigSource> remoteConfig;

  public final Provider<SessionStore> userManager;

  public final Provider<String> carId;

  public final Provider<ToastNotifier> toast;

  public final Provider<Analytics> analytics;

  /**
   * Only stores the providers, so no dependency is resolved until get() runs.
   */
  public BookingFlowFactory(Provider<Resources> resources,
      Provider<BookingFlowRepository> repository, Provider<BookingNavigator> navigator,
      Provider<ResultSource> activityResults, Provider<RemoteConfigSource> remoteConfig,
      Provider<SessionStore> userManager, Provider<String> carId, Provider<ToastNotifier> toast,
      Provider<Analytics> analytics) {
    this.resources = resources;
    this.repository = repository;
    this.navigator = navigator;
    this.activityResults = activityResults;
    this.remoteConfig = remoteConfig;
    this.userManager = userManager;
    this.carId = carId;
    this.toast = toast;
    this.analytics = analytics;
  }

  @Override
  public OfferCheckoutViewModel get() {
    // Every provider is read before any null check, so a null from one provider is reported only
    // after all nine have been called.
    Resources resources = this.resources.get();
    BookingFlowRepository repository = this.repository.get();
    BookingNavigator navigator = this.navigator.get();
    ResultSource activityResults = this.activityResults.get();
    RemoteConfigSource remoteConfig = this.remoteConfig.get();
    SessionStore userManager = this.userManager.get();
    String carId = this.carId.get();
    ToastNotifier toast = this.toast.get();
    Analytics analytics = this.analytics.get();
    // Each check throws naming the parameter if its value is null. The reported name can differ
    // from the field name: a null repository is reported as bookingFlowRepository, and a null
    // toast as hcToast.
    Intrinsics.checkNotNullParameter(resources, "resources");
    Intrinsics.checkNotNullParameter(repository, "bookingFlowRepository");
    Intrinsics.checkNotNullParameter(navigator, "bookingFlowNavigator");
    Intrinsics.checkNotNullParameter(activityResults, "activityResultProvider");
    Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
    Intrinsics.checkNotNullParameter(userManager, "userManager");
    Intrinsics.checkNotNullParameter(carId, "carId");
    Intrinsics.checkNotNullParameter(toast, "hcToast");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    // Arguments are positional and must follow the view model constructor's order.
    return new OfferCheckoutViewModel(resources, repository, navigator, activityResults, remoteConfig, userManager, carId, toast, analytics);
  }
}
