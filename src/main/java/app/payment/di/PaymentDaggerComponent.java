/*
 * Builds the provider graph that yields a CardListViewModel for one payment screen. The
 * constructor wraps PaymentComponent methods in small providers that throw on null and wraps the
 * Activity in an InstanceFactory. It feeds these into shared factories and caches each combined
 * result with DoubleCheck. viewModelProvider is the end of the chain: its first get() pulls every
 * dependency and builds the view model, and later calls return that same instance. Fields are
 * assigned in dependency order, so no provider should be read before the constructor returns.
 */
package app.payment.di;

import android.app.Activity;
import android.content.res.Resources;

import app.analytics.AnalyticsTracker;
import app.auth.di.ApiResourcesFactory;
import com.apollographql.apollo.ApolloClient;
import app.driver.SessionStore;
import app.navigation.NavigationHost;
import app.payments.PaymentRepository;
import app.ui.widget.ToastNotifier;

import com.welvolin.utils.android.ResultPoster;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import navigation.RemoteConfigSource;

import cardlist.CardListViewModel;

import repository.RentalRepositoryFactory;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

public final class PaymentDaggerComponent {
  public final PaymentComponent component;

  public PaymentRepositoryProvider paymentRepositoryProvider;

  public HcToastProvider hcToastProvider;

  /**
   * The Activity as a provider that returns the same instance on every get();
   * InstanceFactory.create throws if the Activity is null, so a null Activity fails at
   * construction.
   */
  public InstanceFactory activityModule;

  /**
   * Resources built from the Activity by ApiResourcesFactory, looked up once and then reused
   * through DoubleCheck.
   */
  public Provider<Resources> resourcesProvider;

  public PaymentNavigatorProvider paymentNavigatorProvider;

  public AnalyticsProvider analyticsProvider;

  public PreferencesProvider preferencesProvider;

  public RemoteConfigProvider remoteConfigProvider;

  public UserManagerProvider userManagerProvider;

  public ResultPosterProvider resultPosterProvider;

  /**
   * Cached CardListViewModel: only the first get() builds it, and every later call returns that
   * instance.
   */
  public Provider<CardListViewModel> viewModelProvider;

  /**
   * Each provider is assigned before a factory that takes it is built. For example,
   * preferencesProvider and remoteConfigProvider must exist before the rental repository factory,
   * or that factory would capture null and fail on its first get().
   */
  public PaymentDaggerComponent(PaymentComponent component, Activity activityParam) {
    this.component = component;
    paymentRepositoryProvider = new PaymentRepositoryProvider(component);
    hcToastProvider = new HcToastProvider(component);
    // create returns the Factory interface, so the cast keeps the concrete InstanceFactory type
    // for this field.
    activityModule = (InstanceFactory) InstanceFactory.create(activityParam);
    // The trailing numbers select which binding a shared factory builds.
    resourcesProvider = DoubleCheck.provider(new ApiResourcesFactory(activityModule, 2));
    paymentNavigatorProvider = new PaymentNavigatorProvider(component);
    analyticsProvider = new AnalyticsProvider(component);
    preferencesProvider = new PreferencesProvider(component);
    remoteConfigProvider = new RemoteConfigProvider(component);
    // Kept local because only the view model factory uses it; the repository is built from
    // preferences and remote config and cached after its first get().
    Provider rentalRepositoryProvider = DoubleCheck.provider(new RentalRepositoryFactory(preferencesProvider, remoteConfigProvider, 2));
    userManagerProvider = new UserManagerProvider(component);
    resultPosterProvider = new ResultPosterProvider(component);
    // The arguments follow PaymentViewModelProvider's constructor order. The nested providers are
    // raw Provider types, so putting one in the wrong slot still compiles and fails only at get()
    // with ClassCastException.
    viewModelProvider = DoubleCheck.provider(new PaymentViewModelProvider(paymentRepositoryProvider, hcToastProvider, resourcesProvider, paymentNavigatorProvider, analyticsProvider, rentalRepositoryProvider, userManagerProvider, resultPosterProvider));
  }

  /**
   * Every nested provider here has this shape: get() calls one component method on each call,
   * caches nothing itself, and throws NullPointerException with the message below when the method
   * returns null.
   */
  public static final class HcToastProvider implements Provider {
    public final PaymentComponent component;

    public HcToastProvider(PaymentComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      ToastNotifier hcToast = component.hcToast();
      // A null toast is only noticed when the view model is first built, not while this component
      // is constructed.
      Objects.requireNonNull(hcToast, "Cannot return null from a non-@Nullable component method");
      return hcToast;
    }
  }

  public static final class RemoteConfigProvider implements Provider {
    public final PaymentComponent component;

    public RemoteConfigProvider(PaymentComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      RemoteConfigSource remoteConfig = component.remoteConfig();
      Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
      return remoteConfig;
    }
  }

  /**
   * Returns the ApolloClient from preferences(); the rental repository factory takes it together
   * with the remote config.
   */
  public static final class PreferencesProvider implements Provider {
    public final PaymentComponent component;

    public PreferencesProvider(PaymentComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      ApolloClient preferences = component.preferences();
      Objects.requireNonNull(preferences, "Cannot return null from a non-@Nullable component method");
      return preferences;
    }
  }

  public static final class AnalyticsProvider implements Provider {
    public final PaymentComponent component;

    public AnalyticsProvider(PaymentComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      AnalyticsTracker analytics = component.analytics();
      Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
      return analytics;
    }
  }

  public static final class UserManagerProvider implements Provider {
    public final PaymentComponent component;

    public UserManagerProvider(PaymentComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      SessionStore userManager = component.userManager();
      Objects.requireNonNull(userManager, "Cannot return null from a non-@Nullable component method");
      return userManager;
    }
  }

  public static final class PaymentNavigatorProvider implements Provider {
    public final PaymentComponent component;

    public PaymentNavigatorProvider(PaymentComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      NavigationHost paymentNavigator = component.paymentNavigator();
      Objects.requireNonNull(paymentNavigator, "Cannot return null from a non-@Nullable component method");
      return paymentNavigator;
    }
  }

  public static final class PaymentRepositoryProvider implements Provider {
    public final PaymentComponent component;

    public PaymentRepositoryProvider(PaymentComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      PaymentRepository paymentRepository = component.paymentRepository();
      Objects.requireNonNull(paymentRepository, "Cannot return null from a non-@Nullable component method");
      return paymentRepository;
    }
  }

  /**
   * Supplies the ResultPoster that the card list view model receives last of its arguments.
   */
  public static final class ResultPosterProvider implements Provider {
    public final PaymentComponent component;

    public ResultPosterProvider(PaymentComponent component) {
      this.component = component;
    }

    @Override
    public Object get() {
      ResultPoster resultPoster = component.resultPoster();
      Objects.requireNonNull(resultPoster, "Cannot return null from a non-@Nullable component method");
      return resultPoster;
    }
  }
}
