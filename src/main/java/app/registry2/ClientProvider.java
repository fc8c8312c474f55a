package app.registry2;

import app.rental.di2.RentalRemoteDataSource;
import app.rentals.RentalRepositoryImpl;
import app.stats.a0_2;
import navigation.RemoteConfigSource;

import java.util.concurrent.atomic.AtomicReference;

public final class ClientProvider implements jb0.b_2 {

    public final Object clientProvider;

    public final Object remoteConfigProvider;

    @Override
    public final Object get() {
        Object provider = clientProvider;
        kd0.a_2 p1 = (kd0.a_2) provider;
        h5.c_2 client = (h5.c_2) p1.get();
        Object configProvider = remoteConfigProvider;
        kd0.a_2 p2 = (kd0.a_2) configProvider;
        RemoteConfigSource remoteConfig = (RemoteConfigSource) p2.get();
        a0_2.e(client, "authApolloClient");
        a0_2.e(remoteConfig, "remoteConfig");
        RentalRemoteDataSource remoteDataSource = new RentalRemoteDataSource(client);
        return new RentalRepositoryImpl(remoteDataSource, remoteConfig);
    }

    public ClientProvider(kd0.a_2 provider, kd0.a_2 configProvider) {
        clientProvider = provider;
        remoteConfigProvider = configProvider;
    }

    /**
     * get() casts both fields to kd0.a_2. It therefore needs the providers passed to the
     * two-argument constructor, and these values do not fit that cast.
     */
    public ClientProvider() {
        clientProvider = new AtomicReference<>();
        remoteConfigProvider = new z0.a_2<>();
    }
}
