/*
 * Lists the sort orders a rental query accepts, with one ascending and one descending constant per
 * sortable field. Each rawValue keeps the fieldName_DIRECTION spelling, so it differs in case from
 * the constant name.
 */
package com.welvolin.graphql.api.type

enum class RentalOrderByInput(val rawValue: String) {

  /**
   * Lookups go by rawValue, not the enum name: ID_ASC pairs with the string id_ASC.
   */
  ID_ASC("id_ASC"),

  ID_DESC("id_DESC"),

  CREATEDAT_ASC("createdAt_ASC"),

  CREATEDAT_DESC("createdAt_DESC"),

  UPDATEDAT_ASC("updatedAt_ASC"),

  UPDATEDAT_DESC("updatedAt_DESC"),

  LEGACYAPPLICATIONID_ASC("legacyApplicationId_ASC"),

  LEGACYAPPLICATIONID_DESC("legacyApplicationId_DESC"),

  LEGACYRENTALID_ASC("legacyRentalId_ASC"),

  LEGACYRENTALID_DESC("legacyRentalId_DESC"),

  DISALLOWEXTENSIONS_ASC("disallowExtensions_ASC"),

  DISALLOWEXTENSIONS_DESC("disallowExtensions_DESC"),

  STATUS_ASC("status_ASC"),

  STATUS_DESC("status_DESC"),

  CANCELLATIONREASON_ASC("cancellationReason_ASC"),

  CANCELLATIONREASON_DESC("cancellationReason_DESC"),

  CARID_ASC("carId_ASC"),

  CARID_DESC("carId_DESC"),

  DRIVERID_ASC("driverId_ASC"),

  DRIVERID_DESC("driverId_DESC"),

  DEPOSITID_ASC("depositId_ASC"),

  DEPOSITID_DESC("depositId_DESC"),

  REQUESTEDPICKUPAT_ASC("requestedPickupAt_ASC"),

  REQUESTEDPICKUPAT_DESC("requestedPickupAt_DESC"),

  OWNERAPPROVEDAT_ASC("ownerApprovedAt_ASC"),

  OWNERAPPROVEDAT_DESC("ownerApprovedAt_DESC"),

  DROPPEDOFFAT_ASC("droppedOffAt_ASC"),

  DROPPEDOFFAT_DESC("droppedOffAt_DESC"),

  DEFAULTPROTECTIONPLAN_ASC("defaultProtectionPlan_ASC"),

  DEFAULTPROTECTIONPLAN_DESC("defaultProtectionPlan_DESC"),

  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive: "createdAt_DESC" yields CREATEDAT_DESC, while
     * "CREATEDAT_DESC" or "createdat_desc" falls through to UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): RentalOrderByInput {
      return values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }
  }
}
