/*
 * Serves payment-flow objects to consumers typed as AppDependencies or PaymentComponent, built
 * from TrackingDependencies, the hosting FragmentActivity and a toolbar holder. The constructor
 * stores the dependencies and the holder, then initialize wraps the activity and builds scoped
 * providers, most of them over that activity. Pass-through methods query TrackingDependencies on
 * each call and reject null. The provider-backed methods return the single instance their
 * DoubleCheck caches. The provide-prefixed methods delegate to the other accessors, so callers
 * share one set of instances whichever name they use.
 */
package tracking.di;

import androidx.fragment.app.FragmentActivity;

import app.analytics.AnalyticsTracker;
import app.bookingflow.FlowProviderFactory;
import com.apollographql.apollo.ApolloClient;
import app.di5.AppDependencies;
import app.driver.SessionStore;
import app.di14.ServiceFactory;
import app.explore.di.ExploreServiceFactory;
import app.injection4.DataSwitchingProvider;
import app.injection.SdkProviderFactory;
import app.navigation.NavigationHost;
import app.payment.di.PaymentComponent;
import app.payments.PaymentRepository;
import app.toolbar.views.HcToolbarHolder;
import app.ui.widget.ToastNotifier;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.ResultPoster;
import com.stripe.android.Stripe;

import di.ProviderSwitch;

import dagger.internal.InstanceFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

import java.util.Objects;

public final class TrackingComponentImpl implements AppDependencies, PaymentComponent {
  public final TrackingDependencies dependencies;

  /**
   * Returned as given by rentalFlow() and provideFlows().
   */
  public final HcToolbarHolder settings;

  public InstanceFactory contextFactory;

  /**
   * Scoped ToastNotifier built over a separately scoped flow provider derived from the activity.
   */
  public Provider<ToastNotifier> sessionProvider;

  /**
   * Scoped PaymentRepository built from the Stripe provider and an ApolloClient-backed service.
   */
  public Provider<PaymentRepository> repositoryProvider;

  public Provider<NavigationHost> dataProvider;

  public Provider<ResultPoster> utilsProvider;

  /**
   * Caches the PaymentAnalytics that TrackerRegistry builds, so analytics() returns one instance
   * even though TrackerRegistry.get() creates a new one on each call.
   */
  public Provider<AnalyticsTracker> viewModelProvider;

  /**
   * Scoped Stripe instance created from the activity; it must be set before repositoryProvider
   * captures it.
   */
  public Provider<Stripe> stripeProvider;

  public AnalyticsProvider analyticsProvider;

  /**
   * Forwards tracker() from the dependencies; TrackerRegistry is its only consumer here.
   */
  public TrackerProvider trackerProvider;

  public TrackingComponentImpl(TrackingDependencies dependencies, FragmentActivity activity,
      HcToolbarHolder settings) {
    this.dependencies = dependencies;
    this.settings = settings;

    initialize(dependencies, activity, settings);

  }

  private void initialize(final TrackingDependencies dependencies, FragmentActivity activity,
      HcToolbarHolder settings) {

    // The trailing number selects which binding a shared factory class provides.
    this.contextFactory = (InstanceFactory) InstanceFactory.create(activity);
    // Relies on contextFactory, set just above. The inner FlowProviderFactory is scoped on its own
    // and kept in no field, so only this ToastNotifier reaches it.
    this.sessionProvider = DoubleCheck.provider(
        new ServiceFactory(DoubleCheck.provider(new FlowProviderFactory(contextFactory, 2)), 4));
    this.stripeProvider = DoubleCheck.provider(
        new SdkProviderFactory(contextFactory, 3));
    this.analyticsProvider = new AnalyticsProvider(dependencies);
    // Both stripeProvider and analyticsProvider must already be assigned, because ProviderSwitch
    // and ExploreServiceFactory capture them here.
    this.repositoryProvider = DoubleCheck.provider(
        new ProviderSwitch(stripeProvider, DoubleCheck.provider(new ExploreServiceFactory(analyticsProvider, 2)), 1));
    this.dataProvider = DoubleCheck.provider(
        new DataSwitchingProvider(contextFactory, 1));
    this.utilsProvider = DoubleCheck.provider(
        new ServiceFactory(contextFactory, 0));
    this.trackerProvider = new TrackerProvider(dependencies);
    // Placed after trackerProvider, which TrackerRegistry stores and reads on its first get().
    this.viewModelProvider = DoubleCheck.provider(new TrackerRegistry(trackerProvider));
  }

  @Override
  public RemoteConfigSource remoteConfig() {
    // Not cached: each call asks the dependencies again and throws NullPointerException with this
    // message on null.
    return Objects.requireNonNull(dependencies.remoteConfig(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public ApolloClient preferences() {
    // Reads the same getPreferences2() that AnalyticsProvider does, but directly on each call.
    return Objects.requireNonNull(dependencies.getPreferences2(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public SessionStore userManager() {
    return Objects.requireNonNull(dependencies.getUserManager(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public HcToolbarHolder rentalFlow() {
    // Returns the constructor's holder unchanged, with no null check.
    return settings;
  }

  @Override
  public ToastNotifier hcToast() {
    // Returns the instance its DoubleCheck provider built on the first call; the same holds for
    // the four accessors that follow.
    return sessionProvider.get();
  }

  @Override
  public AnalyticsTracker analytics() {
    return viewModelProvider.get();
  }

  @Override
  public PaymentRepository paymentRepository() {
    return repositoryProvider.get();
  }

  @Override
  public NavigationHost paymentNavigator() {
    return dataProvider.get();
  }

  @Override
  public ResultPoster resultPoster() {
    return utilsProvider.get();
  }

  // The same bindings under the names AppDependencies reads them by.
  @Override
  public RemoteConfigSource provideSession() {
    return remoteConfig();
  }

  @Override
  public HcToolbarHolder provideFlows() {
    return rentalFlow();
  }

  @Override
  public ToastNotifier provideBus() {
    return hcToast();
  }

  @Override
  public AnalyticsTracker provideRepository() {
    return analytics();
  }

  @Override
  public PaymentRepository provideStorage() {
    return paymentRepository();
  }

  @Override
  public NavigationHost provideAnalytics() {
    // Yields the NavigationHost, the same scoped instance that paymentNavigator() returns.
    return paymentNavigator();
  }

  @Override
  public ResultPoster provideUtils() {
    return resultPoster();
  }

  /**
   * Forwards getPreferences2(), an ApolloClient, on every get(); it feeds the
   * ExploreServiceFactory inside repositoryProvider.
   */
  public static final class AnalyticsProvider implements Provider {
    public final TrackingDependencies dependencies;

    public AnalyticsProvider(TrackingDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ApolloClient get() {
      return Objects.requireNonNull(dependencies.getPreferences2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class TrackerProvider implements Provider {
    public final TrackingDependencies dependencies;

    public TrackerProvider(TrackingDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public HcTracker get() {
      return Objects.requireNonNull(dependencies.tracker(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
