package com.welvolin.graphql.api.type

enum class DriverVerificationStatusEnum(
  val rawValue: String
) {
  NOTAPPLIED("NOTAPPLIED"),
  APPLIED("APPLIED"),
  VERIFIED("VERIFIED"),
  REJECTED("REJECTED"),
  UNRESPONSIVE("UNRESPONSIVE"),
  /**
   * Variant used when a raw value
   * is unknown to the client.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Unmatched raw values, case included, return UNKNOWN__ rather than throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): DriverVerificationStatusEnum = values().find {
        it.rawValue == rawValue } ?: UNKNOWN__
  }
}
