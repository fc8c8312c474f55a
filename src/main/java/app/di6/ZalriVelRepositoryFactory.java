package app.di6;

import zalrivel.upload.DocumentUploader;
import zalrivel.upload.RemoteMissingDocsRepository;
import navigation.RemoteConfigSource;

/**
 * Builds the missing-document repository from an auth client, remote config and an uploader.
 */
public final class ZalriVelRepositoryFactory implements jb0.b_2 {
    public final kd0.a_2<h5.c_2> authApolloClientProvider;
    public final kd0.a_2<RemoteConfigSource> remoteConfigProvider;
    public final kd0.a_2<DocumentUploader> zalriVelRemoteSourceProvider;

    public ZalriVelRepositoryFactory(kd0.a_2<h5.c_2> authApolloClientProvider, kd0.a_2<RemoteConfigSource> remoteConfigProvider, kd0.a_2<DocumentUploader> zalriVelRemoteSourceProvider) {
        this.authApolloClientProvider = authApolloClientProvider;
        this.remoteConfigProvider = remoteConfigProvider;
        this.zalriVelRemoteSourceProvider = zalriVelRemoteSourceProvider;
    }

    @Override
    public final Object get() {
        h5.c_2 authApolloClient = this.authApolloClientProvider.get();
        RemoteConfigSource remoteConfig = this.remoteConfigProvider.get();
        DocumentUploader zalriVelRemoteSource = this.zalriVelRemoteSourceProvider.get();
        j3.a0_2.e(authApolloClient, "authApolloClient");
        j3.a0_2.e(remoteConfig, "remoteConfig");
        j3.a0_2.e(zalriVelRemoteSource, "zalriVelRemoteSource");
        // Only remote config and the uploader reach the repository, in that order.
        return new RemoteMissingDocsRepository(remoteConfig, zalriVelRemoteSource);
    }
}
