package com.welvolin.profile;

import com.welvolin.authentication.data.AuthApi;

import app.profile2.AuthRemoteSource;
import navigation.RemoteConfigSource;
import app.auth.UserRepositoryImpl;

import j3.a0_2;

public final class ProfileRepositoryFactory implements jb0.b_2 {
    public final kd0.a_2<AuthRemoteSource> authGraphQLProvider;
    public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;
    public final kd0.a_2<AuthApi> authApiProvider;

    public ProfileRepositoryFactory(kd0.a_2<AuthApi> authApiProvider, kd0.a_2<AuthRemoteSource> authGraphQLProvider, kd0.a_2<RemoteConfigSource> remoteConfigProvider) {
        this.authApiProvider = authApiProvider;
        this.authGraphQLProvider = authGraphQLProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public final Object get() {
        AuthApi authApi = authApiProvider.get();
        AuthRemoteSource authGraphQL = authGraphQLProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        a0_2.e(authApi, "authApi");
        a0_2.e(authGraphQL, "authGraphQL");
        a0_2.e(remoteConfig, "remoteConfig");
        return new UserRepositoryImpl(authApi, authGraphQL, remoteConfig);
    }
}
