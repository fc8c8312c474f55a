package app.tos;

/**
 * Remote calls that accept a terms version and read the current one.
 */
public interface TosRemoteSource {
    ec0.u_2<Boolean> acceptTos(String version);

    ec0.u_2<String> fetchTosVersion();
}
