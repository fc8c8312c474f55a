/*
 * Remote terms-of-service operations: accept a given version, or fetch the current version, each
 * as a Single.
 */
package app.tos;

import io.reactivex.Single;

public interface TosRemoteSource {
    Single<Boolean> acceptTos(String version);

    Single<String> fetchTosVersion();
}
