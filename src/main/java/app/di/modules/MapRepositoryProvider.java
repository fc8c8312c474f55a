/*
 * Builds a BookingFlowRemoteSourceImpl from an Apollo client and the remote configuration. It
 * fetches both providers and creates a new instance on every get, with no caching here.
 */
package app.di.modules;

import app.remote.mapper.BookingFlowRemoteSourceImpl;

import navigation.RemoteConfigSource;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class MapRepositoryProvider implements Factory {
  public final Provider<ApolloClient> apolloClientProvider;

  public final Provider<RemoteConfigSource> remoteConfigProvider;

  public MapRepositoryProvider(Provider<ApolloClient> apolloClientProvider, Provider<RemoteConfigSource> remoteConfigProvider) {
    this.apolloClientProvider = apolloClientProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  @Override
  public final Object get() {
    return new BookingFlowRemoteSourceImpl(apolloClientProvider.get(), remoteConfigProvider.get());
  }
}
