/*
 * Forwards both calls unchanged to the TosRemoteSource given at construction, adding no caching,
 * retries or mapping, so its Singles behave exactly like the source's.
 */
package app.tos;

import io.reactivex.Single;

public final class DefaultTosRepository implements app.tos.TosRepository {
    public final app.tos.TosRemoteSource delegate;

    public DefaultTosRepository(app.tos.TosRemoteSource tosRemoteSource) {
        super();
        this.delegate = tosRemoteSource;
    }

    @Override
    public Single<Boolean> acceptTos(String version) {
        return this.delegate.acceptTos(version);
    }

    @Override
    public Single<String> fetchTosVersion() {
        return this.delegate.fetchTosVersion();
    }
}
