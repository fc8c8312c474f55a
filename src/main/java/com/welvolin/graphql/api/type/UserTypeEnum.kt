/*
 * Maps user type strings to enum constants.
 */
package com.welvolin.graphql.api.type

enum class UserTypeEnum(
  val rawValue: String,
) {
  DRIVER("DRIVER"),
  OWNER("OWNER"),
  DEALER("DEALER"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * The match on rawValue is exact, and any unlisted string, such as "ADMIN", falls back to
     * UNKNOWN__ instead of throwing.
     */
    fun safeValueOf(rawValue: String): UserTypeEnum = values().find { it.rawValue == rawValue }
        ?: UNKNOWN__
  }
}
