/*
 * Builds a UserRepositoryImpl for Dagger from an auth API, an auth GraphQL source and remote
 * config, each taken from its provider on every get call.
 */
package com.welvolin.profile;

import com.welvolin.authentication.data.AuthApi;

import app.profile2.AuthRemoteSource;
import navigation.RemoteConfigSource;
import app.auth.UserRepositoryImpl;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileRepositoryFactory implements Factory {
    public final Provider<AuthRemoteSource> authGraphQLProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;
    public final Provider<AuthApi> authApiProvider;

    public ProfileRepositoryFactory(Provider<AuthApi> authApiProvider, Provider<AuthRemoteSource> authGraphQLProvider, Provider<RemoteConfigSource> remoteConfigProvider) {
        this.authApiProvider = authApiProvider;
        this.authGraphQLProvider = authGraphQLProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public final Object get() {
        // All three providers are queried before any null check, so a null from any one of them
        // stops construction before the repository exists. Each get returns a new repository,
        // while whether its inputs are shared depends on the provider bindings.
        AuthApi authApi = authApiProvider.get();
        AuthRemoteSource authGraphQL = authGraphQLProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        Intrinsics.checkNotNullParameter(authApi, "authApi");
        Intrinsics.checkNotNullParameter(authGraphQL, "authGraphQL");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        return new UserRepositoryImpl(authApi, authGraphQL, remoteConfig);
    }
}
