/* Stand-in for the mobile-ads mediation API's gender values (not served). */
package adrequest;

/**
 * The user's gender as an ad request gives it to mediation.
 */
public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE
}
