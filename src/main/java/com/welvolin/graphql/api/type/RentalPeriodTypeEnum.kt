/*
 * Labels a rental period as initial, extension or void; safeValueOf maps any unrecognised raw
 * string to UNKNOWN__.
 */
package com.welvolin.graphql.api.type

enum class RentalPeriodTypeEnum(val rawValue: String) {

  INITIAL("INITIAL"),

  EXTENSION("EXTENSION"),

  VOID("VOID"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): RentalPeriodTypeEnum {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
