package app.tos;

/**
 * Repository view of the terms calls used by the rest of the app.
 */
public interface TosRepository {
    ec0.u_2<Boolean> acceptTos(String version);

    ec0.u_2<String> fetchTosVersion();
}
