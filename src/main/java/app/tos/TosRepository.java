/*
 * Repository contract for terms of service, matching TosRemoteSource: accept a version, or fetch
 * the current one.
 */
package app.tos;

import io.reactivex.Single;

public interface TosRepository {
    Single<Boolean> acceptTos(String version);

    Single<String> fetchTosVersion();
}
