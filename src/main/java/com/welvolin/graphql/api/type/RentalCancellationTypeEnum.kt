/*
 * Tells which side cancelled a rental; safeValueOf returns UNKNOWN__ for any string not exactly
 * OWNER_CANCELLED or DRIVER_CANCELLED.
 */
package com.welvolin.graphql.api.type

enum class RentalCancellationTypeEnum(val rawValue: String) {

  OWNER_CANCELLED("OWNER_CANCELLED"),

  DRIVER_CANCELLED("DRIVER_CANCELLED"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RentalCancellationTypeEnum {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
