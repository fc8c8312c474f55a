/*
 * Builds an AddressConfirmViewModel from eight dependency providers. The constructor only stores
 * the providers. Each get call pulls one value from every provider, checks all eight for null, and
 * constructs a new view model. Any reuse therefore comes from a wrapper such as DoubleCheck around
 * this factory.
 */
package app.injection4;

import com.welvolin.bgc.data.BgcRepository;
import com.lanletor.coremodule.core.HcRes;
import com.lanletor.location.HcLocationProvider;

import addressconfirm.AddressConfirmViewModel;

import bgc.analytics.AppSettings;

import app.bgc.flow.FlowNavigator;

import navigation.RemoteConfigSource;

import dagger.internal.Factory;

import com.welvolin.utils.android.PermissionChecker;

import locationsearch.PlacesSource;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class BgcNavigatorProvider implements Factory {
  public final Provider<FlowNavigator> bgcCheckrNavigatorProvider;

  public final Provider<BgcRepository> bgcRepositoryProvider;

  public final Provider<PlacesSource> locationRepositoryProvider;

  public final Provider<HcLocationProvider> rxLocationProviderProvider;

  public final Provider<PermissionChecker> locationPermissionCheckerProvider;

  public final Provider<AppSettings> analyticsProvider;

  public final Provider<RemoteConfigSource> remoteConfigProvider;

  public final Provider<HcRes> hcResProvider;

  public BgcNavigatorProvider(Provider<FlowNavigator> bgcCheckrNavigatorProvider,
                              Provider<BgcRepository> bgcRepositoryProvider,
                              Provider<PlacesSource> locationRepositoryProvider,
                              Provider<HcLocationProvider> rxLocationProviderProvider,
                              Provider<PermissionChecker> locationPermissionCheckerProvider,
                              Provider<AppSettings> analyticsProvider,
                              Provider<RemoteConfigSource> remoteConfigProvider,
                              Provider<HcRes> hcResProvider) {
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
    // All eight values are fetched before any null check, in this fixed order, so a provider that
    // throws stops construction before the later providers are touched.
    FlowNavigator bgcCheckrNavigator = bgcCheckrNavigatorProvider.get();
    BgcRepository bgcRepository = bgcRepositoryProvider.get();
    PlacesSource locationRepository = locationRepositoryProvider.get();
    HcLocationProvider rxLocationProvider = rxLocationProviderProvider.get();
    PermissionChecker locationPermissionChecker = locationPermissionCheckerProvider.get();
    AppSettings analytics = analyticsProvider.get();
    RemoteConfigSource remoteConfig = remoteConfigProvider.get();
    HcRes hcRes = hcResProvider.get();
    // Each check throws with the parameter's name in the message, so a null from any provider is
    // reported by name instead of reaching the view model.
    Intrinsics.checkNotNullParameter(bgcCheckrNavigator, "bgcCheckrNavigator");
    Intrinsics.checkNotNullParameter(bgcRepository, "bgcRepository");
    Intrinsics.checkNotNullParameter(locationRepository, "locationRepository");
    Intrinsics.checkNotNullParameter(rxLocationProvider, "rxLocationProvider");
    Intrinsics.checkNotNullParameter(locationPermissionChecker, "locationPermissionChecker");
    Intrinsics.checkNotNullParameter(analytics, "analytics");
    Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
    Intrinsics.checkNotNullParameter(hcRes, "hcRes");
    // The constructor takes analytics first, unlike the field order here; keep this argument order
    // in step with AddressConfirmViewModel's parameter list when either changes.
    return new AddressConfirmViewModel(analytics, bgcCheckrNavigator, bgcRepository, locationRepository, rxLocationProvider, locationPermissionChecker, remoteConfig, hcRes);
  }
}
