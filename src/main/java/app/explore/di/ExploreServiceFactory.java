/*
 * Factory that builds one of three repository objects from a single untyped provider, picked by
 * index; the provider must supply the type that branch casts to.
 */
package app.explore.di;

import app.ownerprofile.OwnerRepositoryImpl;
import profile.repository.ProfileApiRepository;
import app.payment.ApolloPaymentRepository;

import com.apollographql.apollo.ApolloClient;
import navigation.RemoteConfigSource;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ExploreServiceFactory
        implements Factory {
    public final Provider dependency;

    public ExploreServiceFactory(Provider dependency, int index) {
        this.index = index;
        this.dependency = dependency;
    }

    /**
     * A new object is built on each call; ExploreScreenComponent wraps index 0 in
     * DoubleCheck.provider so it is built only once there.
     */
    @Override
    public final Object get() {
        Object authApolloClient;
        switch (this.index) {
            // Index 0 needs a RemoteConfigSource and yields OwnerRepositoryImpl.
            case 0:
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.dependency.get();


                // A null input throws before any object is created.
                Intrinsics.checkNotNullParameter(remoteConfigSource, "remoteConfig");
                authApolloClient = new OwnerRepositoryImpl(remoteConfigSource);

                break;
            // Index 1 needs an ApolloClient and yields ProfileApiRepository.
            case 1:
                ApolloClient authApolloClient1 = (ApolloClient) this.dependency.get();

                Intrinsics.checkNotNullParameter(authApolloClient1, "authApolloClient");

                authApolloClient = new ProfileApiRepository(authApolloClient1);

                break;


            // Any other index: dependency gives the Apollo client, and the result is
            // ApolloPaymentRepository.
            default:
                ApolloClient authApolloClient11 = (ApolloClient) this.dependency.get();

                Intrinsics.checkNotNullParameter(authApolloClient11, "authApolloClient");
                authApolloClient = new ApolloPaymentRepository(authApolloClient11);

                break;
        }

        return authApolloClient;
    }

    /**
     * Chosen at construction and not changed afterwards.
     */
    public final int index;

}
