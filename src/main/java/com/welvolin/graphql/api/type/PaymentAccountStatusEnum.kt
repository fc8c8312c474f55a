/*
 * Payment account statuses from the schema. safeValueOf maps any unlisted string to UNKNOWN__.
 */
package com.welvolin.graphql.api.type

enum class PaymentAccountStatusEnum(
  val rawValue: String
) {
  PRIMARY("PRIMARY"),
  SECONDARY("SECONDARY"),
  INACTIVE("INACTIVE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PaymentAccountStatusEnum = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
