package com.welvolin.graphql.api.type

/**
 * Verification Document Type
 */
enum class VerificationDocumentTypeEnum(
  val rawValue: String,
) {
  PROFILE_PHOTO("PROFILE_PHOTO"),
  LICENSE_PHOTO("LICENSE_PHOTO"),
  LICENSE_PHOTO_BACK("LICENSE_PHOTO_BACK"),
  PROOF_OF_RESIDENCY("PROOF_OF_RESIDENCY"),
  DRIVING_HISTORY("DRIVING_HISTORY"),
  /**
   * Any raw value not listed above, such as a type added on the server later, maps here instead of
   * failing to parse.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Returns the constant whose raw value equals [rawValue], or [UNKNOWN__] if there is none.
     */
    fun safeValueOf(rawValue: String): VerificationDocumentTypeEnum = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
