/*
 * Stages a claim can be in, each paired with the exact string used over the wire.
 */
package com.welvolin.graphql.api.type

enum class ClaimStatus(
  val rawValue: String
) {
  REPORTED("REPORTED"),
  FALSE_CLAIM("FALSE_CLAIM"),
  GATHERING_INFO("GATHERING_INFO"),
  CREDIBILITY("CREDIBILITY"),
  FIGHTBACK("FIGHTBACK"),
  PAYMENT("PAYMENT"),
  SETTLED("SETTLED"),
  SENT_TO_UNDERWRITER("SENT_TO_UNDERWRITER"),
  SELF_SETTLEMENT_NEGOTIATION("SELF_SETTLEMENT_NEGOTIATION"),
  SENT_TO_FAIR_CLAIMS("SENT_TO_FAIR_CLAIMS"),
  SENT_TO_YORK_CLAIMS("SENT_TO_YORK_CLAIMS"),
  DENIED("DENIED"),
  SENT_TO_TNC("SENT_TO_TNC"),
  THIRD_PARTY("THIRD_PARTY"),
  COLLECTIONS("COLLECTIONS"),
  DELETED("DELETED"),
  /**
   * Constant for unknown enum values
   */
  UNKNOWN__("UNKNOWN__");

  companion object {
    /**
     * Linear, case-sensitive scan over all constants. An empty string, or a status not in this
     * enum such as "settled" in lower case, returns UNKNOWN__.
     */
    fun safeValueOf(rawValue: String): ClaimStatus {
      for (value in values()) {
        if (value.rawValue == rawValue) return value
      }
      return UNKNOWN__
    }
  }
}
