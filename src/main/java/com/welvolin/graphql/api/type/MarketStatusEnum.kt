/*
 * Market statuses from the schema. safeValueOf maps server strings to these constants and falls
 * back to UNKNOWN__ for any other string.
 */
package com.welvolin.graphql.api.type

enum class MarketStatusEnum(
  val rawValue: String
) {
  AVAILABLE("AVAILABLE"),
  REMOVED("REMOVED"),
  RENTED("RENTED"),
  DELETED("DELETED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): MarketStatusEnum = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
