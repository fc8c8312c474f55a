/*
 * Maps the server's driver licence check result strings to constants, each rawValue equal to its
 * name, with unknown strings falling back to UNKNOWN__ instead of throwing.
 */
package com.welvolin.graphql.api.type

enum class DriverLicenseVerificationStatusEnum(
  val rawValue: String
) {
  AUTHENTIC("AUTHENTIC"),
  INAUTHENTIC("INAUTHENTIC"),
  INVALID_DL_EXPIRATION("INVALID_DL_EXPIRATION"),
  INVALID_AGE("INVALID_AGE"),
  INVALID_IMAGE_QUALITY("INVALID_IMAGE_QUALITY"),
  INVALID_CLASSIFICATION("INVALID_CLASSIFICATION"),
  INVALID_DOCUMENT_STRUCTURE("INVALID_DOCUMENT_STRUCTURE"),
  DOCUMENT_GAP("DOCUMENT_GAP"),
  REVIEW("REVIEW"),
  /**
   * Variant used when a raw value
   * is unknown to the client.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The match is exact and case-sensitive, so "authentic" maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DriverLicenseVerificationStatusEnum = values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
