/*
 * Lists the file categories the GraphQL schema knows. Each constant keeps the schema's exact
 * spelling in rawValue.
 */
package com.welvolin.graphql.api.type

enum class FileTypeEnum(
  val rawValue: String
) {
  PROFILE_PHOTO("PROFILE_PHOTO"),
  LICENSE_PHOTO("LICENSE_PHOTO"),
  RENTAL_CONTRACT("RENTAL_CONTRACT"),
  RENTAL_INSURANCE("RENTAL_INSURANCE"),
  CAR_PHOTO("CAR_PHOTO"),
  CAR_PICKUP("CAR_PICKUP"),
  CAR_DOCUMENT("CAR_DOCUMENT"),
  CAR_REGISTRATION_FILE("CAR_REGISTRATION_FILE"),
  UBER_LYFT_INSPECTION_FILE("UBER_LYFT_INSPECTION_FILE"),
  PERSONAL_INSURANCE_FILE("PERSONAL_INSURANCE_FILE"),
  CLAIM_EVIDENCE_FILE("CLAIM_EVIDENCE_FILE"),
  LICENSE_PHOTO_BACK("LICENSE_PHOTO_BACK"),
  PROOF_OF_RESIDENCY("PROOF_OF_RESIDENCY"),
  DRIVING_HISTORY("DRIVING_HISTORY"),
  THUMBNAIL_PHOTO("THUMBNAIL_PHOTO"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Scans values() in order and compares rawValue exactly, so case matters. Any unlisted string,
     * such as "CAR_VIDEO", returns UNKNOWN__ instead of throwing the way valueOf would.
     */
    fun safeValueOf(rawValue: String): FileTypeEnum = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
