package app.di.flow;

import android.content.res.Resources;

import analytics.EligibilityAnalytics;

import com.welvolin.bgc.BgcNavigator;

import eligibility.EligibilityViewModel;

import navigation.RemoteConfigSource;

/**
 * Builds an EligibilityViewModel from four providers, pulling each one at the moment get() is
 * called.
 */
public final class FlowViewModelFactory implements jb0.b_2 {
  public final kd0.a_2<Resources> resourcesProvider;

  public final kd0.a_2<EligibilityAnalytics> analyticsProvider;

  public final kd0.a_2<BgcNavigator> navigatorProvider;

  public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;

  public FlowViewModelFactory(kd0.a_2<Resources> resourcesProvider,
      kd0.a_2<EligibilityAnalytics> analyticsProvider, kd0.a_2<BgcNavigator> navigatorProvider,
      kd0.a_2<RemoteConfigSource> remoteConfigProvider) {
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public final Object get() {
    // Arguments follow the constructor order: resources, analytics, navigator, then remote config.
    return new EligibilityViewModel(resourcesProvider.get(), analyticsProvider.get(), navigatorProvider.get(), remoteConfigProvider.get());
  }
}
