package app.auth.di;

import app.profile2.AuthRemoteSource;

import com.welvolin.authentication.data.AuthApi;

import j3.a0_2;

import navigation.RemoteConfigSource;

import app.auth.UserRepositoryImpl;

/**
 * Builds the user repository from three providers on each get().
 */
public final class AuthRepositoryFactory implements jb0.b_2 {

    public Object apiProvider;
    public Object graphQlProvider;
    public Object remoteConfigProvider;

    /**
     * The no-argument constructor leaves all providers null, so get() would throw.
     */
    public AuthRepositoryFactory() {}

    public AuthRepositoryFactory(
            kd0.a_2 apiProvider,
            kd0.a_2 graphQlProvider,
            kd0.a_2 remoteConfigProvider
    ) {
        this.apiProvider = apiProvider;
        this.graphQlProvider = graphQlProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }


    @Override
    public final Object get() {
        // All three are fetched before the null checks.
        AuthApi api = (AuthApi) ((kd0.a_2) apiProvider).get();
        AuthRemoteSource graphQl = (AuthRemoteSource) ((kd0.a_2) graphQlProvider).get();
        RemoteConfigSource remoteConfig = (RemoteConfigSource) ((kd0.a_2) remoteConfigProvider).get();
        a0_2.e(api, "authApi");
        a0_2.e(graphQl, "authGraphQL");
        a0_2.e(remoteConfig, "remoteConfig");
        return new UserRepositoryImpl(api, graphQl, remoteConfig);
    }
}
