/*
 * Sort orders for car lists, with one ascending and one descending constant per sortable car
 * field, each holding the string the server expects. safeValueOf turns a received string back into
 * a constant and maps anything it does not recognise to UNKNOWN__, so a value added on the server
 * later does not break parsing.
 */
package com.welvolin.graphql.api.type

enum class CarOrderByInput(
  val rawValue: String
) {
  /**
   * The raw value keeps the field's camel case plus an _ASC or _DESC suffix, while the constant
   * name is all caps with no separator, so name and rawValue differ.
   */
  ID_ASC("id_ASC"),
  ID_DESC("id_DESC"),
  CREATEDAT_ASC("createdAt_ASC"),
  CREATEDAT_DESC("createdAt_DESC"),
  UPDATEDAT_ASC("updatedAt_ASC"),
  UPDATEDAT_DESC("updatedAt_DESC"),
  COMPLETEDINSPECTION_ASC("completedInspection_ASC"),
  COMPLETEDINSPECTION_DESC("completedInspection_DESC"),
  DAILYPRICEINCENTS_ASC("dailyPriceInCents_ASC"),
  DAILYPRICEINCENTS_DESC("dailyPriceInCents_DESC"),
  DESCRIPTION_ASC("description_ASC"),
  DESCRIPTION_DESC("description_DESC"),
  MAKEID_ASC("makeId_ASC"),
  MAKEID_DESC("makeId_DESC"),
  MAKE_ASC("make_ASC"),
  MAKE_DESC("make_DESC"),
  MODELID_ASC("modelId_ASC"),
  MODELID_DESC("modelId_DESC"),
  MODEL_ASC("model_ASC"),
  MODEL_DESC("model_DESC"),
  YEARID_ASC("yearId_ASC"),
  YEARID_DESC("yearId_DESC"),
  YEAR_ASC("year_ASC"),
  YEAR_DESC("year_DESC"),
  COLOR_ASC("color_ASC"),
  COLOR_DESC("color_DESC"),
  INSTANTAPPROVE_ASC("instantApprove_ASC"),
  INSTANTAPPROVE_DESC("instantApprove_DESC"),
  LICENSEPLATE_ASC("licensePlate_ASC"),
  LICENSEPLATE_DESC("licensePlate_DESC"),
  MILEAGE_ASC("mileage_ASC"),
  MILEAGE_DESC("mileage_DESC"),
  MAXDAILYMILES_ASC("maxDailyMiles_ASC"),
  MAXDAILYMILES_DESC("maxDailyMiles_DESC"),
  MAXWEEKLYMILES_ASC("maxWeeklyMiles_ASC"),
  MAXWEEKLYMILES_DESC("maxWeeklyMiles_DESC"),
  MAXMONTHLYMILES_ASC("maxMonthlyMiles_ASC"),
  MAXMONTHLYMILES_DESC("maxMonthlyMiles_DESC"),
  MONTHLYPRICEINCENTS_ASC("monthlyPriceInCents_ASC"),
  MONTHLYPRICEINCENTS_DESC("monthlyPriceInCents_DESC"),
  OWNERID_ASC("ownerId_ASC"),
  OWNERID_DESC("ownerId_DESC"),
  REGISTRATIONEXPIRATIONAT_ASC("registrationExpirationAt_ASC"),
  REGISTRATIONEXPIRATIONAT_DESC("registrationExpirationAt_DESC"),
  INSURANCEEXPIRATIONAT_ASC("insuranceExpirationAt_ASC"),
  INSURANCEEXPIRATIONAT_DESC("insuranceExpirationAt_DESC"),
  INSPECTIONEXPIRATIONAT_ASC("inspectionExpirationAt_ASC"),
  INSPECTIONEXPIRATIONAT_DESC("inspectionExpirationAt_DESC"),
  VIN_ASC("vin_ASC"),
  VIN_DESC("vin_DESC"),
  WEEKLYPRICEINCENTS_ASC("weeklyPriceInCents_ASC"),
  WEEKLYPRICEINCENTS_DESC("weeklyPriceInCents_DESC"),
  STATUS_ASC("status_ASC"),
  STATUS_DESC("status_DESC"),
  VERIFICATION_ASC("verification_ASC"),
  VERIFICATION_DESC("verification_DESC"),
  TLCCERTIFIED_ASC("tlcCertified_ASC"),
  TLCCERTIFIED_DESC("tlcCertified_DESC"),
  SOURCE_ASC("source_ASC"),
  SOURCE_DESC("source_DESC"),
  DEFAULTPROTECTIONPLAN_ASC("defaultProtectionPlan_ASC"),
  DEFAULTPROTECTIONPLAN_DESC("defaultProtectionPlan_DESC"),
  FLEETID_ASC("fleetId_ASC"),
  FLEETID_DESC("fleetId_DESC"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matches on rawValue, not on the constant name. "createdAt_DESC" gives CREATEDAT_DESC,
     * whereas the built-in valueOf would throw for that string because the name is CREATEDAT_DESC.
     * "createdAt_desc" gives UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): CarOrderByInput {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      // Reached for empty or unmatched input. UNKNOWN__ is itself a constant, so passing it back
      // would send the string UNKNOWN__.
      return UNKNOWN__
    }
  }
}
