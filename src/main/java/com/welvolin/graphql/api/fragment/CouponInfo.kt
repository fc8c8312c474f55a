package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import i5.l_2
import i5.n_2
import i5.o_2
import x5.b_2

data class CouponInfo(
  val __typename: String,
  val id: String,
  val code: String,
  val discountInCents: Int?,
  val isBgc: Boolean?,
  val isDeposit: Boolean?,
  val isDollar: Boolean?,
  val isLateFee: Boolean?,
  val limit: Int
) {
  fun marshaller(): n_2 = n_2 { writer ->
    writer as b_2
    writer.h(RESPONSE_FIELDS[0], __typename)
    // id is declared with CustomType.ID, so it goes through the custom-scalar path rather than as
    // a plain string.
    writer.b(RESPONSE_FIELDS[1] as l_2.c_2, id)
    writer.h(RESPONSE_FIELDS[2], code)
    writer.e(RESPONSE_FIELDS[3], discountInCents)
    writer.h(RESPONSE_FIELDS[4], isBgc)
    writer.h(RESPONSE_FIELDS[5], isDeposit)
    writer.h(RESPONSE_FIELDS[6], isDollar)
    writer.h(RESPONSE_FIELDS[7], isLateFee)
    writer.e(RESPONSE_FIELDS[8], limit)
  }
  companion object {
    val FRAGMENT_DEFINITION: String = """
        fragment couponInfo on Coupon {
          __typename
          id
          code
          discountInCents
          isBgc
          isDeposit
          isDollar
          isLateFee
          limit
        }
    """.trimIndent()
    /**
     * Each entry's nullability flag matches the Kotlin property type, and its index is used by
     * both marshaller and invoke, so adding or reordering fields means editing all three in step.
     */
    private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
      l_2.i("__typename", "__typename", null, false),
      l_2.b("id", "id", null, false, CustomType.ID),
      l_2.i("code", "code", null, false),
      l_2.f("discountInCents", "discountInCents", true),
      l_2.a("isBgc", "isBgc", null, true),
      l_2.a("isDeposit", "isDeposit", null, true),
      l_2.a("isDollar", "isDollar", null, true),
      l_2.a("isLateFee", "isLateFee", null, true),
      l_2.f("limit", "limit", false)
    )
    /**
     * Fields are read in the same order as RESPONSE_FIELDS and the constructor parameters; the !!
     * on __typename, code and limit throws if the response lacks a value declared non-null.
     */
    operator fun invoke(reader: o_2): CouponInfo =
      CouponInfo(
        reader.f(RESPONSE_FIELDS[0])!!,
        reader.d(RESPONSE_FIELDS[1] as l_2.c_2) as String,
        reader.f(RESPONSE_FIELDS[2])!!,
        reader.a(RESPONSE_FIELDS[3]),
        reader.c(RESPONSE_FIELDS[4]),
        reader.c(RESPONSE_FIELDS[5]),
        reader.c(RESPONSE_FIELDS[6]),
        reader.c(RESPONSE_FIELDS[7]),
        reader.a(RESPONSE_FIELDS[8])!!
      )
  }
}
