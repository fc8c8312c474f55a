/*
 * Dagger factory that builds a RentalRepositoryImpl on each get(). It pulls an ApolloClient and a
 * RemoteConfigSource from the two providers, wraps the client in a RentalRemoteDataSource, and
 * pairs that with the config. Nothing is cached, so every call yields a new repository and a new
 * remote data source.
 */
package app.registry2;

import app.rental.di2.RentalRemoteDataSource;
import app.rentals.RentalRepositoryImpl;
import androidx.collection.ArrayMap;
import navigation.RemoteConfigSource;

import java.util.concurrent.atomic.AtomicReference;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ClientProvider implements Factory {

    /**
     * Typed as Object so both constructors can assign it; get() needs a Provider of ApolloClient
     * here.
     */
    public final Object clientProvider;

    /**
     * get() needs a Provider of RemoteConfigSource here.
     */
    public final Object remoteConfigProvider;

    @Override
    public final Object get() {
        Object provider = clientProvider;
        Provider p1 = (Provider) provider;
        ApolloClient client = (ApolloClient) p1.get();
        Object configProvider = remoteConfigProvider;
        Provider p2 = (Provider) configProvider;
        RemoteConfigSource remoteConfig = (RemoteConfigSource) p2.get();
        // Both values must be non-null, so a provider that returns null makes get() throw before
        // any object is built.
        Intrinsics.checkNotNullParameter(client, "authApolloClient");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        RentalRemoteDataSource remoteDataSource = new RentalRemoteDataSource(client);
        return new RentalRepositoryImpl(remoteDataSource, remoteConfig);
    }

    public ClientProvider(Provider provider, Provider configProvider) {
        clientProvider = provider;
        remoteConfigProvider = configProvider;
    }

    /**
     * get() casts both fields to Provider. It therefore needs the providers passed to the
     * two-argument constructor, and these values do not fit that cast.
     */
    public ClientProvider() {
        clientProvider = new AtomicReference<>();
        remoteConfigProvider = new ArrayMap<>();
    }
}
