/*
 * Maps user status strings to enum constants.
 */
package com.welvolin.graphql.api.type

enum class UserStatusEnum(
  val rawValue: String,
) {
  ACTIVE("ACTIVE"),
  BLOCKED("BLOCKED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The match on rawValue is exact and case-sensitive, so "blocked" returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): UserStatusEnum = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
