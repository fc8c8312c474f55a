package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.internal.response.RealResponseWriter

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
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer as RealResponseWriter
    writer.h(RESPONSE_FIELDS[0], __typename)
    // id is declared with CustomType.ID, so it goes through the custom-scalar path rather than as
    // a plain string.
    writer.b(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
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
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID),
      ResponseField.forString("code", "code", null, false),
      ResponseField.forInt("discountInCents", "discountInCents", true),
      ResponseField.forBoolean("isBgc", "isBgc", null, true),
      ResponseField.forBoolean("isDeposit", "isDeposit", null, true),
      ResponseField.forBoolean("isDollar", "isDollar", null, true),
      ResponseField.forBoolean("isLateFee", "isLateFee", null, true),
      ResponseField.forInt("limit", "limit", false)
    )
    /**
     * Fields are read in the same order as RESPONSE_FIELDS and the constructor parameters; the !!
     * on __typename, code and limit throws if the response lacks a value declared non-null.
     */
    operator fun invoke(reader: ResponseReader): CouponInfo =
      CouponInfo(
        reader.f(RESPONSE_FIELDS[0])!!,
        reader.d(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField) as String,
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
