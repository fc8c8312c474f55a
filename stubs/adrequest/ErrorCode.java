/* Stand-in for the mobile-ads mediation API's error codes (not served). */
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
