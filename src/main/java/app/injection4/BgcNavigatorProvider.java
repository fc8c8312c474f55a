package app.injection4;

import com.welvolin.bgc.data.BgcRepository;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import addressconfirm.AddressConfirmViewModel;

import bgc.analytics.AppSettings;

import app.bgc.flow.FlowNavigator;

import navigation.RemoteConfigSource;

import app.stats.a0_2;

import location.LocationPermissionChecker;

import locationsearch.PlacesSource;

/**
 * Builds the AddressConfirmViewModel for one activity from eight providers. ActivityComponent
 * fills them from both the parent app component and factories built from the activity.
 */
public final class BgcNavigatorProvider implements jb0.b_2 {
  public final kd0.a_2<FlowNavigator> bgcCheckrNavigatorProvider;

  public final kd0.a_2<BgcRepository> bgcRepositoryProvider;

  public final kd0.a_2<PlacesSource> locationRepositoryProvider;

  public final kd0.a_2<HcLocationProvider> rxLocationProviderProvider;

  public final kd0.a_2<LocationPermissionChecker> locationPermissionCheckerProvider;

  public final kd0.a_2<AppSettings> analyticsProvider;

  public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;

  public final kd0.a_2<HcRes> hcResProvider;

  public BgcNavigatorProvider(kd0.a_2<FlowNavigator> bgcCheckrNavigatorProvider,
                              kd0.a_2<BgcRepository> bgcRepositoryProvider,
                              kd0.a_2<PlacesSource> locationRepositoryProvider,
                              kd0.a_2<HcLocationProvider> rxLocationProviderProvider,
                              kd0.a_2<LocationPermissionChecker> locationPermissionCheckerProvider,
                              kd0.a_2<AppSettings> analyticsProvider,
                              kd0.a_2<RemoteConfigSource> remoteConfigProvider,
                              kd0.a_2<HcRes> hcResProvider) {
    this.bgcCheckrNavigatorProvider = bgcCheckrNavigatorProvider;
    this.bgcRepositoryProvider = bgcRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.rxLocationProviderProvider = rxLocationProviderProvider;
    this.locationPermissionCheckerProvider = locationPermissionCheckerProvider;
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.hcResProvider = hcResProvider;
  }

  @Override
  public final Object get() {
    FlowNavigator bgcCheckrNavigator = bgcCheckrNavigatorProvider.get();
    BgcRepository bgcRepository = bgcRepositoryProvider.get();
    PlacesSource locationRepository = locationRepositoryProvider.get();
    HcLocationProvider rxLocationProvider = rxLocationProviderProvider.get();
    LocationPermissionChecker locationPermissionChecker = locationPermissionCheckerProvider.get();
    AppSettings analytics = analyticsProvider.get();
    RemoteConfigSource remoteConfig = remoteConfigProvider.get();
    HcRes hcRes = hcResProvider.get();
    a0_2.e(bgcCheckrNavigator, "bgcCheckrNavigator");
    a0_2.e(bgcRepository, "bgcRepository");
    a0_2.e(locationRepository, "locationRepository");
    a0_2.e(rxLocationProvider, "rxLocationProvider");
    a0_2.e(locationPermissionChecker, "locationPermissionChecker");
    a0_2.e(analytics, "analytics");
    a0_2.e(remoteConfig, "remoteConfig");
    a0_2.e(hcRes, "hcRes");
    // The view model takes analytics first, not in field order. Keep this argument list matched to
    // its constructor when adding a dependency.
    return new AddressConfirmViewModel(analytics, bgcCheckrNavigator, bgcRepository, locationRepository, rxLocationProvider, locationPermissionChecker, remoteConfig, hcRes);
  }
}
