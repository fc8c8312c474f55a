/*
 * Builds an EligibilityViewModel from four providers, calling each provider's get once per get, in
 * constructor-argument order. It caches nothing, so every call yields a new view model unless the
 * factory is wrapped in DoubleCheck, as FlowComponent does.
 */
package app.di.flow;

import android.content.res.Resources;

import eligibility.EligibilityAnalytics;

import com.welvolin.bgc.BgcNavigator;

import eligibility.EligibilityViewModel;

import navigation.RemoteConfigSource;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class FlowViewModelFactory implements Factory {
  public final Provider<Resources> resourcesProvider;

  public final Provider<EligibilityAnalytics> analyticsProvider;

  public final Provider<BgcNavigator> navigatorProvider;

  public final Provider<RemoteConfigSource> remoteConfigProvider;

  public FlowViewModelFactory(Provider<Resources> resourcesProvider,
      Provider<EligibilityAnalytics> analyticsProvider, Provider<BgcNavigator> navigatorProvider,
      Provider<RemoteConfigSource> remoteConfigProvider) {
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public final Object get() {
    // A provider that supplies the wrong type fails here with ClassCastException, since a raw
    // provider passed into the constructor has its generic type checked only when its value is
    // used.
    return new EligibilityViewModel(resourcesProvider.get(), analyticsProvider.get(), navigatorProvider.get(), remoteConfigProvider.get());
  }
}
