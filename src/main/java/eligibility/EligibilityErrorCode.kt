package eligibility

/**
 * Why the background-check service refused a driver's licence or eligibility; value is the code
 * the service answers with (the error's extensions.code).
 */
enum class EligibilityErrorCode(val value: String) {
    WRONG_FORMAT("WRONG_FORMAT"),
    IMAGE_QUALITY("IMAGE_QUALITY"),
    LICENSE_EXPIRES("LICENSE_EXPIRES"),
    TOO_YOUNG("TOO_YOUNG"),
    INAUTHENTIC("INAUTHENTIC"),
    TOO_MANY_ATTEMPTS("TOO_MANY_ATTEMPTS"),
    WRONG_DOCUMENT("WRONG_DOCUMENT"),
    ERROR("ERROR")
}
