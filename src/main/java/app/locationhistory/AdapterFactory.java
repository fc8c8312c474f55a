/*
 * Each get() builds a new LocationHistoryAdapter, reading the remote config and the resources from
 * their providers at that moment.
 */
package app.locationhistory;

import android.content.res.Resources;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

/**
 * Builds the location history list adapter from the remote config source and the resources.
 */
public final class AdapterFactory implements Provider<LocationHistoryAdapter> {
  public final Provider<RemoteConfigSource> remoteConfigProvider;
  public final Provider<Resources> resourcesProvider;

  public AdapterFactory(Provider<RemoteConfigSource> remoteConfigProvider, Provider<Resources> resourcesProvider) {
    this.remoteConfigProvider = remoteConfigProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public LocationHistoryAdapter get() {
    // Nothing is cached, so a caller that needs to keep one adapter must hold on to the instance
    // it receives.
    return new LocationHistoryAdapter(remoteConfigProvider.get(), resourcesProvider.get());
  }
}
