package adrequest;

/**
 * The user's gender as an ad request gives it to mediation.
 */
public enum Gender {
    UNKNOWN,
    MALE,
    FEMALE
}
