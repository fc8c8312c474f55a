/*
 * STRIPE is the only known provider. safeValueOf maps any other provider string from the server to
 * UNKNOWN__.
 */
package com.welvolin.graphql.api.type

enum class PaymentProviderTypeEnum(
  val rawValue: String
) {
  STRIPE("STRIPE"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): PaymentProviderTypeEnum = values().find { it.rawValue ==
        rawValue } ?: UNKNOWN__
  }
}
