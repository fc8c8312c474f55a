/*
 * Lists car document kinds, each paired with the exact string sent over the wire.
 */
package com.welvolin.graphql.api.type

enum class CarDocumentTypeEnum(
  val rawValue: String
) {
  REGISTRATION("REGISTRATION"),
  UBER_LYFT_INSPECTION("UBER_LYFT_INSPECTION"),
  PERSONAL_INSURANCE("PERSONAL_INSURANCE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Exact, case-sensitive scan: "registration" returns UNKNOWN__ rather than throwing.
     */
    fun safeValueOf(rawValue: String): CarDocumentTypeEnum {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
