/*
 * Creates one new object per get call, choosing what to build by the id given at construction.
 * With id 0, the three providers supply a navigator, analytics and remote config for a new
 * AuthViewModel. Any other id reads a GraphQL client, remote config and a document uploader to
 * build a RemoteMissingDocsRepository. Nothing is cached, so callers such as AuthInjector wrap it
 * in DoubleCheck when one shared instance is needed.
 */
package app.auth.di3;

import com.welvolin.authentication.analytics.AuthAnalytics;

import app.auth.di.RegisterNavigator;

import navigation.RemoteConfigSource;

import com.apollographql.apollo.ApolloClient;

import zalrivel.upload.DocumentUploader;

import zalrivel.upload.RemoteMissingDocsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class AuthProviderFactory implements Factory {
    public final int id;
    public final Provider provider1;
    public final Provider provider2;
    public final Provider provider3;

    @Override // dagger.internal.Factory, javax.inject.Provider
    public final Object get() {
        // Only 0 is matched; ids such as 1, 2 or negative values all take the default branch, so
        // the providers must be given in that branch's order.
        switch (this.id) {
            case 0:
                RegisterNavigator registerNavigator = (RegisterNavigator) this.provider1.get();
                AuthAnalytics authAnalytics = (AuthAnalytics) this.provider2.get();
                RemoteConfigSource remoteConfigSource = (RemoteConfigSource) this.provider3.get();
                // These throw if a provider returned null, and they run only after all three
                // providers have already been called.
                Intrinsics.checkNotNullParameter(registerNavigator, "internalAuthNavigator");
                Intrinsics.checkNotNullParameter(authAnalytics, "analytics");
                Intrinsics.checkNotNullParameter(remoteConfigSource, "remoteConfig");
                return new AuthViewModel(registerNavigator, authAnalytics, remoteConfigSource);
            default:
                ApolloClient authApolloClient = (ApolloClient) this.provider1.get();
                RemoteConfigSource remoteConfigSource2 = (RemoteConfigSource) this.provider2.get();
                DocumentUploader documentUploader = (DocumentUploader) this.provider3.get();
                Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
                Intrinsics.checkNotNullParameter(remoteConfigSource2, "remoteConfig");
                Intrinsics.checkNotNullParameter(documentUploader, "zalriVelRemoteSource");
                return new RemoteMissingDocsRepository(remoteConfigSource2, documentUploader);
        }
    }

    public AuthProviderFactory(Provider provider1, Provider provider2, Provider provider3, int i) {
        this.id = i;
        this.provider1 = provider1;
        this.provider2 = provider2;
        this.provider3 = provider3;
    }
}
