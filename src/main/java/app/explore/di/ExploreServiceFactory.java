package app.explore.di;

import app.ownerprofile.OwnerRepositoryImpl;
import profile.repository.ProfileApiRepository;
import remote.ApolloRepository;

import j3.a0_2;
import navigation.RemoteConfigSource;

/**
 * A single factory class that creates a different type depending on index, so the dependency's
 * type must match that index.
 */
public final class ExploreServiceFactory
        implements jb0.b_2 {
    public final kd0.a_2 dependency;

    public ExploreServiceFactory(kd0.a_2 dependency, int index) {
        this.index = index;
        this.dependency = dependency;
    }

    @Override
    public final Object get() {
        Object authApolloClient;
        switch (this.index) {
            // 0: dependency gives RemoteConfigSource, and the result is OwnerRepositoryImpl.
            case 0:
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.dependency.get();


                // Each branch checks its dependency for null before building the object.
                a0_2.e(remoteConfigSource, "remoteConfig");
                authApolloClient = new OwnerRepositoryImpl(remoteConfigSource);

                break;
            // 1: dependency gives the Apollo client, and the result is ProfileApiRepository.
            case 1:
                h5.c_2 authApolloClient1 = (h5.c_2) this.dependency.get();

                a0_2.e(authApolloClient1, "authApolloClient");

                authApolloClient = new ProfileApiRepository(authApolloClient1);

                break;


            // Any other index: dependency gives the Apollo client, and the result is
            // ApolloRepository.
            default:
                h5.c_2 authApolloClient11 = (h5.c_2) this.dependency.get();

                a0_2.e(authApolloClient11, "authApolloClient");
                authApolloClient = new ApolloRepository(authApolloClient11);

                break;
        }

        return authApolloClient;
    }

    public final int index;

}
