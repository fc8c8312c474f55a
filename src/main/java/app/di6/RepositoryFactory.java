package app.di6;

import checks.NullChecks;
import navigation.RemoteConfigSource;
import inject.Provider;
import zalrivel.upload.DocumentUploader;
import zalrivel.upload.RemoteMissingDocsRepository;
import app.call.AuthApolloClient;
import providers.DependencyProvider;

/**
 * Builds a RemoteMissingDocsRepository each time get is called.
 */
public final class RepositoryFactory implements DependencyProvider {
    public final Provider<RemoteConfigSource> remoteConfigProvider;

    public final Provider<DocumentUploader> zalriVelSourceProvider;

    public final Provider<AuthApolloClient> authApolloClientProvider;

    public RepositoryFactory(Provider<AuthApolloClient> authApolloClientProvider,
                             Provider<RemoteConfigSource> remoteConfigProvider,
                             Provider<DocumentUploader> zalriVelSourceProvider) {
        this.authApolloClientProvider = authApolloClientProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.zalriVelSourceProvider = zalriVelSourceProvider;
    }

    /**
     * All three providers are resolved before any check, so each one's get runs even when an
     * earlier value turns out null.
     */
    @Override
    public final Object get() {
        AuthApolloClient authApolloClient = authApolloClientProvider.get();
        RemoteConfigSource remoteConfig = remoteConfigProvider.get();
        DocumentUploader zalriVelRemoteSource = zalriVelSourceProvider.get();
        // A null auth client still fails here although the repository below never receives it.
        NullChecks.checkNotNull(authApolloClient, "authApolloClient");
        NullChecks.checkNotNull(remoteConfig, "remoteConfig");
        NullChecks.checkNotNull(zalriVelRemoteSource, "zalriVelRemoteSource");
        // The client is only checked; the repository is built from the config and the uploader
        return new RemoteMissingDocsRepository(remoteConfig, zalriVelRemoteSource);
    }
}
