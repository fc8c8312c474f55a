package adrequest;

/**
 * Why an ad request failed, as the ads mediation API reports it.
 */
public enum ErrorCode {
    INVALID_REQUEST,
    NO_FILL,
    NETWORK_ERROR,
    INTERNAL_ERROR
}
