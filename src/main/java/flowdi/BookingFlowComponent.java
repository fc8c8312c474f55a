/*
 * Builds each binding as a provider in the constructor; the DoubleCheck ones create nothing until
 * first asked and then reuse that object. Many accessors from the different dependency interfaces
 * alias one provider, e.g. getBookingFlowRepository, getRepository and repository all return
 * repositoryProvider.get(). App-wide objects are read from dependencies on each call and
 * null-checked. The payment accessors all delegate to one lazily built TrackingComponentImpl.
 */
package flowdi;

import android.location.Geocoder;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.analytics5.Analytics;
import app.di.modules.BookingFlowProvider;
import app.di3.BookingFlowAppComponent;
import app.driver.SessionStore;
import app.navigation.NavigationHost;
import app.payment.di.PaymentComponent;
import app.payments.PaymentRepository;
import app.remote.mapper.BookingFlowRemoteSourceImpl;
import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastMessenger;
import app.ui.widget.ToastNotifier;

import booking.flow.BookingCache;
import booking.navigation.BookingNavigator;
import booking.navigation.BookingNavigatorImpl;

import bookings.BookingDependencies;

import com.apollographql.apollo.ApolloClient;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.hyrecarandroid.R;
import com.lanletor.location.DeviceLocationProvider;
import com.lanletor.location.HcLocationProvider;
import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.utils.android.ActivityResultDispatcher;
import com.welvolin.utils.android.ActivityResultListener;
import com.welvolin.utils.android.AndroidGeocoder;
import com.welvolin.utils.android.ResultPoster;
import com.welvolin.utils.android.ResultSource;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import io.DeepLinkHandlerRegistry;

import java.util.Objects;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import tracking.di.TrackingComponentImpl;

/**
 * The booking flow's graph for one BookingFlowActivity: built from the app-wide BookingDependencies,
 * the activity, its toolbar holder and the car id, it serves every dependency interface the flow's
 * screens read (car detail, dates, insurance, review and payment). Providers wrapped in
 * DoubleCheck.provider are made once, so all steps share one repository, cache, navigator and
 * activity-result dispatcher.
 */
public final class BookingFlowComponent implements BookingFlowAppComponent,
    app.booking.di.BookingDependencies, app.booking.di2.BookingFlowDependencies,
    app.bookingflow.BookingFlowDependencies, bookingflow.inject.BookingFlowDependencies,
    PaymentComponent {
  /**
   * The app-wide graph; the accessors that have no provider here read it on every call.
   */
  public final BookingDependencies dependencies;

  public final FragmentActivity activity;

  /**
   * The toolbar holder, returned as is by getFlowRouter, getFlowSettings, flowSettings,
   * getBookingState and rentalFlow.
   */
  public final HcToolbarHolder settings;

  /**
   * The car the flow was opened for; getCarId and appName both return it.
   */
  public final String carId;

  public InstanceFactory activityHolder;

  /**
   * One cache per component; the repository receives this provider, so it holds the same cache.
   */
  public Provider<BookingCache> bookingCache;

  /**
   * The single dispatcher behind both resultHandler and getActivityResults.
   */
  public Provider<ActivityResultDispatcher> resultDispatcher;

  /** The activity hands every onActivityResult to this; the flow's screens observe it as ResultSource. */
  public Provider<ActivityResultListener> resultHandler;

  public Provider<BookingFlowRepository> repositoryProvider;

  public Provider<BookingNavigator> navigatorProvider;

  public Provider<HcLocationProvider> locationProvider;

  public Provider<ToastNotifier> toastProvider;

  public Provider<Analytics> analyticsProvider;

  /** The payment step's bindings: the same ones PaymentActivity's component serves. */
  public Provider<TrackingComponentImpl> paymentProvider;

  /**
   * Only wires providers, so building the component is cheap. A null from the parent graph
   * surfaces when a binding is first used, not here.
   */
  public BookingFlowComponent(BookingDependencies dependencies, FragmentActivity activity,
      HcToolbarHolder settings, String carId) {
    this.dependencies = dependencies;
    this.activity = activity;
    this.settings = settings;
    this.carId = carId;
    this.activityHolder = (InstanceFactory) InstanceFactory.create(activity);

    this.bookingCache = DoubleCheck.provider(BookingCache::new);
    this.resultDispatcher = DoubleCheck.provider(ActivityResultDispatcher::new);
    // Not wrapped in DoubleCheck, but each get returns the scoped dispatcher, so the activity
    // feeds the same object the screens observe.
    this.resultHandler = () -> resultDispatcher.get();
    // The repository: the Apollo remote source, the platform geocoder and the flow's cache.
    this.repositoryProvider = DoubleCheck.provider(new BookingFlowProvider(
        () -> new BookingFlowRemoteSourceImpl(getApolloClient(), getRemoteConfig()),
        () -> new AndroidGeocoder(new Geocoder(activity)),
        bookingCache));
    // getAppNavigator is read once, when the navigator is first built; a null there throws
    // NullPointerException with this message at that moment.
    this.navigatorProvider = DoubleCheck.provider(
        () -> new BookingNavigatorImpl(activity, Objects.requireNonNull(dependencies.getAppNavigator(), "Cannot return null from a non-@Nullable component method")));
    this.locationProvider = DoubleCheck.provider(() -> new DeviceLocationProvider(activity));
    this.toastProvider = DoubleCheck.provider(() -> new ToastMessenger(activity));
    this.analyticsProvider = DoubleCheck.provider(Analytics::new);
    // Built once from the same dependencies, activity and toolbar holder; every payment accessor
    // below goes through this one instance.
    this.paymentProvider = DoubleCheck.provider(() -> new TrackingComponentImpl(dependencies, activity, settings));
  }

  /**
   * The repository's remote source calls this only when the repository is first built.
   */
  private ApolloClient getApolloClient() {
    return Objects.requireNonNull(dependencies.getApolloClient(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public String getCarId() {
    return carId;
  }

  @Override
  public BookingNavigator getNavigator() {
    return navigatorProvider.get();
  }

  /**
   * The same scoped navigator as getNavigator, under another interface's name.
   */
  @Override
  public BookingNavigator calendar() {
    return navigatorProvider.get();
  }

  @Override
  public SessionStore getUserManager() {
    // requireNonNull turns a null from the parent into a NullPointerException with this message
    // instead of passing the null on.
    return Objects.requireNonNull(dependencies.getUserManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeepLinkHandlerRegistry getDeeplinkParser() {
    return Objects.requireNonNull(dependencies.getDeepLinkManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoteConfigSource getRemoteConfig() {
    // Not cached: each call reads dependencies.remoteConfig() again. remoteConfig() below is an
    // alias of this method.
    return Objects.requireNonNull(dependencies.remoteConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public RemoteConfigSource remoteConfig() {
    return getRemoteConfig();
  }

  @Override
  public ToastNotifier getToast() {
    return toastProvider.get();
  }

  /**
   * This accessor, getRepository and repository return the one scoped repository.
   */
  @Override
  public BookingFlowRepository getBookingFlowRepository() {
    return repositoryProvider.get();
  }

  @Override
  public BookingFlowRepository getRepository() {
    return repositoryProvider.get();
  }

  @Override
  public BookingFlowRepository repository() {
    return repositoryProvider.get();
  }

  @Override
  public HcLocationProvider getLocationProvider() {
    return locationProvider.get();
  }

  @Override
  public Analytics getAnalytics() {
    return analyticsProvider.get();
  }

  @Override
  public HcToolbarHolder getFlowRouter() {
    return settings;
  }

  @Override
  public HcToolbarHolder getFlowSettings() {
    return settings;
  }

  @Override
  public HcToolbarHolder flowSettings() {
    return settings;
  }

  @Override
  public HcToolbarHolder getBookingState() {
    return settings;
  }

  @Override
  public HcRes hcResources() {
    return Objects.requireNonNull(dependencies.getRes(), "Cannot return null from a non-@Nullable component method");
  }

  /**
   * Serves the car id under this accessor name, so a screen reading appName gets the id the flow
   * was opened for.
   */
  @Override
  public String appName() {
    return carId;
  }

  /**
   * The ResultSource side of the dispatcher that resultHandler feeds.
   */
  @Override
  public ResultSource getActivityResults() {
    return resultDispatcher.get();
  }

  /**
   * The first payment accessor call builds the payment component; later calls reuse it.
   */
  @Override
  public ApolloClient preferences() {
    return paymentProvider.get().preferences();
  }

  /**
   * Goes through the payment component, while getUserManager reads dependencies directly.
   */
  @Override
  public SessionStore userManager() {
    return paymentProvider.get().userManager();
  }

  @Override
  public HcToolbarHolder rentalFlow() {
    return settings;
  }

  @Override
  public ToastNotifier hcToast() {
    return paymentProvider.get().hcToast();
  }

  @Override
  public AnalyticsTracker analytics() {
    return paymentProvider.get().analytics();
  }

  @Override
  public PaymentRepository paymentRepository() {
    return paymentProvider.get().paymentRepository();
  }

  @Override
  public NavigationHost paymentNavigator() {
    return paymentProvider.get().paymentNavigator();
  }

  @Override
  public ResultPoster resultPoster() {
    // Like the other payment accessors, this builds the payment component on first use.
    return paymentProvider.get().resultPoster();
  }
}
