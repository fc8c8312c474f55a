/*
 * Each get() builds a new RentalRepositoryImpl. The Apollo client from apolloProvider is wrapped
 * in a RentalRemoteDataSource, and the remote config from the second provider is passed next to
 * it. kind is stored, but get() does not read it.
 */
package repository;

import app.rental.di2.RentalRemoteDataSource;
import app.rentals.RentalRepositoryImpl;

import com.apollographql.apollo.ApolloClient;

import dagger.internal.Factory;

import javax.inject.Provider;

import navigation.RemoteConfigSource;

/** Provides the rentals repository over the app's Apollo client (kind 2: the payment methods graph). */
public final class RentalRepositoryFactory implements Factory {
    public final Provider apolloProvider;
    public final Provider remoteConfigProvider;
    public final int kind;

    public RentalRepositoryFactory(Provider apolloProvider, Provider remoteConfigProvider, int kind) {
        this.apolloProvider = apolloProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // The providers are raw, so a provider that yields another type fails only here, with a
        // ClassCastException when get() runs.
        return new RentalRepositoryImpl(new RentalRemoteDataSource((ApolloClient) apolloProvider.get()),
                (RemoteConfigSource) remoteConfigProvider.get());
    }
}
