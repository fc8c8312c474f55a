import io.reactivex.Single;
package app.tos;

/**
 * Repository view of the terms calls used by the rest of the app.
 */
public interface TosRepository {
    Single<Boolean> acceptTos(String version);

    Single<String> fetchTosVersion();
}
