/*
 * Builds an activity-scoped dependency graph on top of an AppComponent and exposes the resulting
 * providers as public fields. The constructor stores the parent and runs initialize once. That
 * wiring adds small providers that forward to the parent's getters, wraps the activity in an
 * InstanceFactory, and chains activity-based factories into the AddressConfirmViewModel provider.
 * Providers wrapped in DoubleCheck hand out one instance per ActivityComponent. The nested
 * forwarding providers call the parent on every get and throw NullPointerException when it returns
 * null.
 */
package app.injection4;

import android.app.Activity;

import com.welvolin.bgc.data.BgcRepository;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import addressconfirm.AddressConfirmViewModel;

import bgc.analytics.AppSettings;

import app.bgc.flow.FlowNavigator;

import navigation.RemoteConfigSource;

import dagger.internal.InstanceFactory;

import java.util.Objects;

import location.pulse.LocationResultsAdapter;

import locationsearch.PlacesSource;

import settings.ViewModelSettings;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ActivityComponent {
  public final AppComponent parentComponent;

  public BgcCheckrNavigatorProvider bgcCheckrNavigatorProvider;

  public BgcRepositoryProvider bgcRepositoryProvider;

  /**
   * Wraps the activity passed to the constructor; the same factory is the input of both the
   * PlacesClient factory and the permission checker provider.
   */
  public InstanceFactory activityHolder;

  /**
   * Cached per component: the first get creates a PlacesClient from the activity and wraps it in a
   * PlacesRepository, and later gets return that same repository.
   */
  public Provider<PlacesSource> locationRepositoryProvider;

  public LocationProviderFactory rxLocationProviderProvider;

  public AnalyticsProvider analyticsProvider;

  public RemoteConfigProvider remoteConfigProvider;

  public HcResProvider hcResProvider;

  /**
   * Yields an AddressConfirmViewModel built by BgcNavigatorProvider; DoubleCheck makes it one view
   * model per ActivityComponent.
   */
  public Provider<AddressConfirmViewModel> navigatorProvider;

  public Provider<LocationResultsAdapter> settingsProvider;

  public ActivityComponent(AppComponent parentComponent, Activity activity) {
    this.parentComponent = parentComponent;
    // initialize must run before any field is read, because every provider field stays null until
    // it does.
    initialize(activity);
  }

  private void initialize(Activity activity) {
    this.bgcCheckrNavigatorProvider = new BgcCheckrNavigatorProvider(parentComponent);
    this.bgcRepositoryProvider = new BgcRepositoryProvider(parentComponent);
    // Dagger's InstanceFactory.create rejects a null activity with NullPointerException, so a
    // component cannot be built without one.
    Factory activityFactory = InstanceFactory.create(activity);
    this.activityHolder = (InstanceFactory) activityFactory;

    // Id 0 of ResourcesProviderFactory makes a PlacesClient from the activity; DoubleCheck ensures
    // Places.createClient runs at most once per component.
    Provider placesClientProvider = DoubleCheck.provider(new ResourcesProviderFactory(activityFactory, 0));

    // Id 0 of DataSwitchingProvider casts its input to PlacesClient, so it must be paired with the
    // provider above; any other input type fails with ClassCastException at the first get.
    this.locationRepositoryProvider =
        DoubleCheck.provider(new DataSwitchingProvider(placesClientProvider, 0));

    this.rxLocationProviderProvider = new LocationProviderFactory(parentComponent);
    // SwitchingProvider id 0 builds a DefaultPermissionChecker from the activity, cached so every
    // consumer in this component shares one checker.
    Provider locationPermissionCheckerProvider =
        DoubleCheck.provider(new SwitchingProvider(activityHolder, 0));

    this.analyticsProvider = new AnalyticsProvider(parentComponent);
    this.remoteConfigProvider = new RemoteConfigProvider(parentComponent);
    this.hcResProvider = new HcResProvider(parentComponent);
    // Built after all its inputs because the factory captures these provider references at
    // construction; a field still null here would only fail later, when the view model is first
    // requested.
    this.navigatorProvider = DoubleCheck.provider(
        new BgcNavigatorProvider(
            bgcCheckrNavigatorProvider,
            bgcRepositoryProvider,
            locationRepositoryProvider,
            rxLocationProviderProvider,
            locationPermissionCheckerProvider,
            analyticsProvider,
            remoteConfigProvider,
            hcResProvider
        )
    );
    // The suggestion list adapter, one per graph; nothing from the activity or the parent component is read.
    this.settingsProvider = DoubleCheck.provider(ViewModelSettings.DEFAULT);
  }


  /**
   * Each nested provider holds the parent and calls one of its getters on every get, without
   * caching, so the lifetime of the returned object is whatever the parent's getter gives.
   */
  public static final class HcResProvider implements Provider<HcRes> {
    public final AppComponent component;

    public HcResProvider(AppComponent component) {
        this.component = component;
    }

    @Override
    public final HcRes get() {
      HcRes hcRes = component.getHcRes();
      // Fails at the point of lookup, with a fixed message, so a missing parent binding does not
      // travel on as a null into the view model.
      Objects.requireNonNull(hcRes, "Cannot return null from a non-@Nullable component method");
      return hcRes;
    }
  }

  public static final class RemoteConfigProvider implements Provider<RemoteConfigSource> {
    public final AppComponent component;

    public RemoteConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final RemoteConfigSource get() {
      RemoteConfigSource remoteConfig = component.getRemoteConfig();
      Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
      return remoteConfig;
    }
  }

  public static final class AnalyticsProvider implements Provider<AppSettings> {
    public final AppComponent component;

    public AnalyticsProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final AppSettings get() {
      AppSettings analytics = component.getAnalytics();
      Objects.requireNonNull(analytics, "Cannot return null from a non-@Nullable component method");
      return analytics;
    }
  }

  public static final class LocationProviderFactory implements Provider<HcLocationProvider> {
    public final AppComponent component;

    public LocationProviderFactory(AppComponent component) {
      this.component = component;
    }

    @Override
    public final HcLocationProvider get() {
      HcLocationProvider provider = component.getRxLocationProvider();
      Objects.requireNonNull(provider, "Cannot return null from a non-@Nullable component method");
      return provider;
    }
  }

  public static final class BgcRepositoryProvider implements Provider<BgcRepository> {
    public final AppComponent component;

    public BgcRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final BgcRepository get() {
      BgcRepository repository = component.getBgcRepository();
      Objects.requireNonNull(repository, "Cannot return null from a non-@Nullable component method");
      return repository;
    }
  }

  public static final class BgcCheckrNavigatorProvider implements Provider<FlowNavigator> {
    public final AppComponent component;

    public BgcCheckrNavigatorProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public final FlowNavigator get() {
      FlowNavigator navigator = component.getBgcCheckrNavigator();
      Objects.requireNonNull(navigator, "Cannot return null from a non-@Nullable component method");
      return navigator;
    }
  }
}
