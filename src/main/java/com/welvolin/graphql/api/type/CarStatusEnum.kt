/*
 * Verification states of a car, each paired with its wire string. safeValueOf resolves a received
 * string by exact match and yields UNKNOWN__ otherwise.
 */
package com.welvolin.graphql.api.type

enum class CarStatusEnum(
  val rawValue: String
) {
  INCOMPLETE("INCOMPLETE"),
  VERIFIED("VERIFIED"),
  PENDING_VERIFICATION("PENDING_VERIFICATION"),
  FAILED_VERIFICATION("FAILED_VERIFICATION"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): CarStatusEnum {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
