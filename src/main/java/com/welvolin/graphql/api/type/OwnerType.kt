/*
 * Owner categories from the schema, each paired with its raw string.
 */
package com.welvolin.graphql.api.type

enum class OwnerType(
  val rawValue: String
) {
  FRANCHISE_DEALERSHIP("FRANCHISE_DEALERSHIP"),
  INDEPENDENT_DEALERSHIP("INDEPENDENT_DEALERSHIP"),
  RENTAL_CAR_COMPANY("RENTAL_CAR_COMPANY"),
  FLEET_OWNER("FLEET_OWNER"),
  P2P("P2P"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * A string that matches no constant, including a lowercase "p2p", maps to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): OwnerType = values().find { it.rawValue == rawValue } ?:
        UNKNOWN__
  }
}
