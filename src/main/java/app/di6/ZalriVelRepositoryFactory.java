/*
 * Builds a RemoteMissingDocsRepository from a remote config source and a DocumentUploader, each
 * read from a provider on every get(). ActivityComponent and DetailComponent use it behind
 * DoubleCheck, so each of those components builds one repository.
 */
package app.di6;

import zalrivel.upload.DocumentUploader;
import zalrivel.upload.RemoteMissingDocsRepository;
import navigation.RemoteConfigSource;
import com.apollographql.apollo.ApolloClient;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class ZalriVelRepositoryFactory implements Factory {
    public final Provider<ApolloClient> authApolloClientProvider;
    public final Provider<RemoteConfigSource> remoteConfigProvider;
    /**
     * Typed as DocumentUploader; the components fill it with an inline cached provider built over
     * the Apollo client factory.
     */
    public final Provider<DocumentUploader> zalriVelRemoteSourceProvider;

    public ZalriVelRepositoryFactory(Provider<ApolloClient> authApolloClientProvider, Provider<RemoteConfigSource> remoteConfigProvider, Provider<DocumentUploader> zalriVelRemoteSourceProvider) {
        this.authApolloClientProvider = authApolloClientProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.zalriVelRemoteSourceProvider = zalriVelRemoteSourceProvider;
    }

    @Override
    public final Object get() {
        // All three providers are read and null-checked before construction, so a null from any of
        // them throws before the repository exists.
        ApolloClient authApolloClient = this.authApolloClientProvider.get();
        RemoteConfigSource remoteConfig = this.remoteConfigProvider.get();
        DocumentUploader zalriVelRemoteSource = this.zalriVelRemoteSourceProvider.get();
        Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(zalriVelRemoteSource, "zalriVelRemoteSource");
        return new RemoteMissingDocsRepository(remoteConfig, zalriVelRemoteSource);
    }
}
