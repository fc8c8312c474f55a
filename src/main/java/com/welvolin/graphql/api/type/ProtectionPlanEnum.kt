/*
 * Maps protection plan strings to constants; safeValueOf matches rawValue exactly and falls back
 * to UNKNOWN__ for anything unlisted.
 */
package com.welvolin.graphql.api.type

enum class ProtectionPlanEnum(val rawValue: String) {

  BASIC("BASIC"),

  STANDARD("STANDARD"),

  PREMIUM("PREMIUM"),

  PREMIUM_PLUS("PREMIUM_PLUS"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    fun safeValueOf(rawValue: String): ProtectionPlanEnum {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
