/*
 * Builds a UserRepositoryImpl from three providers: the REST auth API, an auth remote source and
 * remote config. It checks that each value is not null before constructing the repository.
 */
package app.auth.di;

import app.profile2.AuthRemoteSource;

import com.welvolin.authentication.data.AuthApi;

import dagger.internal.Factory;

import navigation.RemoteConfigSource;

import app.auth.UserRepositoryImpl;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class AuthRepositoryFactory implements Factory {

    /**
     * The fields are typed Object, but get casts each one to Provider. An instance made with the
     * no-argument constructor must have all three set before get, or get throws
     * NullPointerException on the first unset field.
     */
    public Object apiProvider;
    public Object graphQlProvider;
    public Object remoteConfigProvider;

    public AuthRepositoryFactory() {}

    public AuthRepositoryFactory(
            Provider apiProvider,
            Provider graphQlProvider,
            Provider remoteConfigProvider
    ) {
        this.apiProvider = apiProvider;
        this.graphQlProvider = graphQlProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }


    @Override
    public final Object get() {
        // Each value is cast to the type UserRepositoryImpl takes, so a provider of another type
        // fails here with ClassCastException.
        AuthApi api = (AuthApi) ((Provider) apiProvider).get();
        AuthRemoteSource graphQl = (AuthRemoteSource) ((Provider) graphQlProvider).get();
        RemoteConfigSource remoteConfig = (RemoteConfigSource) ((Provider) remoteConfigProvider).get();
        Intrinsics.checkNotNullParameter(api, "authApi");
        Intrinsics.checkNotNullParameter(graphQl, "authGraphQL");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        return new UserRepositoryImpl(api, graphQl, remoteConfig);
    }
}
