/*
 * Builds a RemoteMissingDocsRepository on each get from three providers: an auth Apollo client,
 * remote config and a DocumentUploader. MainComponent wraps this factory in DoubleCheck, so there
 * the repository is built once and shared.
 */
package app.di6;

import kotlin.jvm.internal.Intrinsics;
import navigation.RemoteConfigSource;
import javax.inject.Provider;
import zalrivel.upload.DocumentUploader;
import zalrivel.upload.RemoteMissingDocsRepository;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;

public final class RepositoryFactory implements Factory {
    public final Provider<RemoteConfigSource> remoteConfigProvider;

    /**
     * Supplies the uploader handed to the repository. In MainComponent this is a cached
     * ApiServiceProvider over the auth client provider.
     */
    public final Provider<DocumentUploader> zalriVelSourceProvider;

    public final Provider<ApolloClient> authApolloClientProvider;

    public RepositoryFactory(Provider<ApolloClient> authApolloClientProvider,
                             Provider<RemoteConfigSource> remoteConfigProvider,
                             Provider<DocumentUploader> zalriVelSourceProvider) {
        this.authApolloClientProvider = authApolloClientProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.zalriVelSourceProvider = zalriVelSourceProvider;
    }

    @Override
    public final Object get() {
        // The client is still fetched and null-checked, so a host returning a null client makes
        // the build fail even though the repository never receives it.
        ApolloClient authApolloClient = authApolloClientProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        DocumentUploader zalriVelRemoteSource = zalriVelSourceProvider.get();
        Intrinsics.checkNotNull(authApolloClient, "authApolloClient");
        Intrinsics.checkNotNull(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNull(zalriVelRemoteSource, "zalriVelRemoteSource");
        // The client is only checked; the repository is built from the config and the uploader
        return new RemoteMissingDocsRepository(remoteConfig, zalriVelRemoteSource);
    }
}
