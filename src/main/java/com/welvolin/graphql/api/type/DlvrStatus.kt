package com.welvolin.graphql.api.type

enum class DlvrStatus(
  val rawValue: String
) {
  COMPLETE("COMPLETE"),
  FAIL("FAIL"),
  /**
   * Variant used when a raw value
   * is unknown to the client.
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Matching is exact and case-sensitive, so any unmatched string, even "complete", maps to
     * UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): DlvrStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
  }
}
