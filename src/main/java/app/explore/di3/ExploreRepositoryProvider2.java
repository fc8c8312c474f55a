/*
 * Builds a repository from two providers whose order flips with kind. Kind 0 reads
 * RemoteConfigSource then ApolloClient and returns an ExploreCarsRepositoryImpl. Any other kind
 * reads ApolloClient then RemoteConfigSource and returns a RentalRepositoryImpl over a new
 * RentalRemoteDataSource. Each get() makes a new instance.
 */
package app.explore.di3;

import com.welvolin.explore_car.data.ExploreCarsRepositoryImpl;

import dagger.internal.Factory;
import javax.inject.Provider;
import com.apollographql.apollo.ApolloClient;
import navigation.RemoteConfigSource;
import app.rentals.RentalRepositoryImpl;
import app.rental.di2.RentalRemoteDataSource;
import kotlin.jvm.internal.Intrinsics;

// Kind 0 builds the explore cars repository; any other kind builds the rental repository.
public final class ExploreRepositoryProvider2 implements Factory {

    /**
     * Callers must pass the providers in the order the chosen kind expects. ExploreComponent and
     * ExploreSubcomponent both use kind 0 with remote config first.
     */
    public ExploreRepositoryProvider2(
        Provider remoteConfigOrApolloClient,
        Provider apolloClientOrRemoteConfig,
        int kind) {

        this.kind = kind;
        this.remoteConfigOrApolloClient = remoteConfigOrApolloClient;
        this.apolloClientOrRemoteConfig = apolloClientOrRemoteConfig;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0: {
                RemoteConfigSource remoteConfig = (RemoteConfigSource) remoteConfigOrApolloClient.get();
                ApolloClient authApolloClient = (ApolloClient) apolloClientOrRemoteConfig.get();
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
                Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");

                return new ExploreCarsRepositoryImpl(remoteConfig, authApolloClient);
            }
            default: {
                // The slots are swapped here: the first provider supplies the ApolloClient, which
                // is wrapped in a data source rather than passed in directly.
                ApolloClient authApolloClient = (ApolloClient) remoteConfigOrApolloClient.get();
                RemoteConfigSource remoteConfig = (RemoteConfigSource) apolloClientOrRemoteConfig.get();
                Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
                Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");

                return new RentalRepositoryImpl(new RentalRemoteDataSource(authApolloClient), remoteConfig);
            }
        }
    }

    public final int kind;
    public final Provider remoteConfigOrApolloClient;
    public final Provider apolloClientOrRemoteConfig;
}
