/*
 * Wires a per-activity object graph that yields one OfferCheckoutViewModel. The constructor keeps
 * the BookingFlowDependencies and immediately calls initialize. Initialize wraps the activity,
 * derives a cached Resources provider from it, wraps eight dependency accessors in null-checking
 * providers, and hands all nine to BookingFlowFactory behind DoubleCheck. The nested providers
 * share only the dependencies object and read it afresh on every get(). Through
 * bookingFlowProvider, they run only when the view model is first built.
 */
package bookingflow.inject;

import android.app.Activity;
import android.content.res.Resources;

import app.analytics5.Analytics;
import app.auth.di.CacheAndTrackerFactory;
import app.booking.OfferCheckoutViewModel;
import app.driver.SessionStore;
import app.ui.widget.ToastNotifier;

import booking.navigation.BookingNavigator;

import com.welvolin.booking_flow.data.BookingFlowRepository;
import com.welvolin.utils.android.ResultSource;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

import navigation.RemoteConfigSource;

import dagger.internal.InstanceFactory;

@SuppressWarnings("all")
public final class ReviewBookingComponent {
  /**
   * Forwards to getAnalytics and throws NullPointerException on null, so a bad dependencies object
   * fails while the view model is being built rather than later inside it.
   */
  public static final class AnalyticsProvider implements Provider<Analytics> {
    public final BookingFlowDependencies dependencies;

    public AnalyticsProvider(BookingFlowDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public Analytics get() {
      Analytics _instance = dependencies.getAnalytics();
      if (_instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _instance;
    }
  }

  public final BookingFlowDependencies dependencies;

  /**
   * The first get() builds the view model, and later calls return that same instance for this
   * component's lifetime.
   */
  public Provider<OfferCheckoutViewModel> bookingFlowProvider;

  /**
   * Wraps the constructor's activity; it is the only input of the Resources provider.
   */
  public InstanceFactory activityRef;

  public RepositoryProvider repositoryProvider;

  public NavigatorProvider navigatorProvider;

  public ActivityResultsProvider activityResultsProvider;

  public RemoteConfigProvider remoteConfigProvider;

  public UserManagerProvider userManagerProvider;

  public CarIdProvider carIdProvider;

  public ToastProvider toastProvider;

  public AnalyticsProvider analyticsProvider;

  /**
   * All provider fields are assigned inside initialize, so they are set once the constructor
   * returns. No dependency accessor is called here.
   */
  public ReviewBookingComponent(BookingFlowDependencies dependencies, Activity activity) {
    this.dependencies = dependencies;

    initialize(dependencies, activity);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final BookingFlowDependencies dependencies, Activity activity) {
    this.activityRef = (InstanceFactory) InstanceFactory.create(activity);
    // DoubleCheck makes the CacheAndTrackerFactory run at most once. The provider stays local
    // because only BookingFlowFactory uses it.
    Provider<Resources> resourcesProvider = DoubleCheck.provider(new CacheAndTrackerFactory(activityRef, 1));
    // Creating these wrappers calls no accessor, so their order does not matter, but all must
    // exist before the factory line below.
    this.repositoryProvider = new RepositoryProvider(dependencies);
    this.navigatorProvider = new NavigatorProvider(dependencies);
    this.activityResultsProvider = new ActivityResultsProvider(dependencies);
    this.remoteConfigProvider = new RemoteConfigProvider(dependencies);
    this.userManagerProvider = new UserManagerProvider(dependencies);
    this.carIdProvider = new CarIdProvider(dependencies);
    this.toastProvider = new ToastProvider(dependencies);
    this.analyticsProvider = new AnalyticsProvider(dependencies);
    // Built last because it takes every provider above. DoubleCheck is what limits the component
    // to one view model.
    this.bookingFlowProvider = DoubleCheck.provider(new BookingFlowFactory(resourcesProvider, repositoryProvider, navigatorProvider, activityResultsProvider, remoteConfigProvider, userManagerProvider, carIdProvider, toastProvider, analyticsProvider));
  }

  /**
   * Adapter for getActivityResults. Like its siblings, it calls the accessor on every get() and
   * throws instead of returning null.
   */
  public static final class ActivityResultsProvider implements Provider<ResultSource> {
    public final BookingFlowDependencies dependencies;

    public ActivityResultsProvider(BookingFlowDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ResultSource get() {
      ResultSource _instance = dependencies.getActivityResults();
      if (_instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _instance;
    }
  }

  /**
   * Supplies the car id; a null id throws here, and no other check is made on it.
   */
  public static final class CarIdProvider implements Provider<String> {
    public final BookingFlowDependencies dependencies;

    public CarIdProvider(BookingFlowDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public String get() {
      String _instance = dependencies.getCarId();
      if (_instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _instance;
    }
  }

  /**
   * Null-rejecting adapter for getNavigator.
   */
  public static final class NavigatorProvider implements Provider<BookingNavigator> {
    public final BookingFlowDependencies dependencies;

    public NavigatorProvider(BookingFlowDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BookingNavigator get() {
      BookingNavigator _instance = dependencies.getNavigator();
      if (_instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _instance;
    }
  }

  /**
   * Null-rejecting adapter for getRemoteConfig.
   */
  public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {
    public final BookingFlowDependencies dependencies;

    public RemoteConfigProvider(BookingFlowDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public RemoteConfigSource get() {
      RemoteConfigSource _instance = dependencies.getRemoteConfig();
      if (_instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _instance;
    }
  }

  /**
   * Null-rejecting adapter for getRepository.
   */
  public static final class RepositoryProvider implements Provider<BookingFlowRepository> {
    public final BookingFlowDependencies dependencies;

    public RepositoryProvider(BookingFlowDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public BookingFlowRepository get() {
      BookingFlowRepository _instance = dependencies.getRepository();
      if (_instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _instance;
    }
  }

  /**
   * Null-rejecting adapter for getToast.
   */
  public static final class ToastProvider implements Provider<ToastNotifier> {
    public final BookingFlowDependencies dependencies;

    public ToastProvider(BookingFlowDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public ToastNotifier get() {
      ToastNotifier _instance = dependencies.getToast();
      if (_instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _instance;
    }
  }

  /**
   * Null-rejecting adapter for getUserManager.
   */
  public static final class UserManagerProvider implements Provider<SessionStore> {
    public final BookingFlowDependencies dependencies;

    public UserManagerProvider(BookingFlowDependencies dependencies) {
      this.dependencies = dependencies;
    }

    @Override
    public SessionStore get() {
      SessionStore _instance = dependencies.getUserManager();
      if (_instance == null) {
        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
      }
      return _instance;
    }
  }
}
