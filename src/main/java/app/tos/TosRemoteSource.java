import io.reactivex.Single;
package app.tos;

/**
 * Remote calls that accept a terms version and read the current one.
 */
public interface TosRemoteSource {
    Single<Boolean> acceptTos(String version);

    Single<String> fetchTosVersion();
}
