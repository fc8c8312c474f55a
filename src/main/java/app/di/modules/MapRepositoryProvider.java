package app.di.modules;

import app.remote.mapper.BookingFlowRemoteSourceImpl;

import navigation.RemoteConfigSource;

/**
 * Builds the booking-flow remote source from the Apollo client and the remote config, pulled fresh
 * on each get().
 */
public final class MapRepositoryProvider implements jb0.b_2 {
  public final kd0.a_2<h5.c_2> apolloClientProvider;

  public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;

  public MapRepositoryProvider(kd0.a_2<h5.c_2> apolloClientProvider, kd0.a_2<RemoteConfigSource> remoteConfigProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public final Object get() {
    return new BookingFlowRemoteSourceImpl(apolloClientProvider.get(), remoteConfigProvider.get());
  }
}
