/*
 * Enumerates rental status strings, from application states through pickup, active, late,
 * completed and archived, with UNKNOWN__ as the catch-all.
 */
package com.welvolin.graphql.api.type

enum class RentalStatusEnum(val rawValue: String) {

  APPLIED("APPLIED"),

  APPLIED_NOT_VERIFIED("APPLIED_NOT_VERIFIED"),

  APPLICATION_REJECTED("APPLICATION_REJECTED"),

  APPLICATION_EXPIRED("APPLICATION_EXPIRED"),

  APPLICATION_AUTO_REJECTED("APPLICATION_AUTO_REJECTED"),

  PENDING_INSURANCE("PENDING_INSURANCE"),

  CANCELLED("CANCELLED"),

  PENDING_PICKUP("PENDING_PICKUP"),

  ACTIVE("ACTIVE"),

  LATE("LATE"),

  COMPLETED("COMPLETED"),

  ARCHIVED("ARCHIVED"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Example: "LATE" returns LATE, but an unlisted string such as "late" returns UNKNOWN__
     * instead of throwing as valueOf would.
     */
    fun safeValueOf(rawValue: String): RentalStatusEnum {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
