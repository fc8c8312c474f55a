/*
 * Maps the couponInfo fragment on Coupon to a Kotlin value and back. The companion's invoke reads
 * each field from an Apollo ResponseReader, and marshaller writes the same fields through the same
 * descriptors. The array index ties each property to its field on both paths. Required fields are
 * unwrapped with !!, while the discount and the four flag fields pass null through.
 */
package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import com.apollographql.apollo.internal.response.RealResponseWriter as b_2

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
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    // id is the ID custom scalar, so it goes through the custom-type path; the cast holds because
    // index 1 is built with forCustomType.
    writer.writeCustom(RESPONSE_FIELDS[1] as l_2.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], code)
    writer.writeInt(RESPONSE_FIELDS[3], discountInCents)
    writer.writeBoolean(RESPONSE_FIELDS[4], isBgc)
    writer.writeBoolean(RESPONSE_FIELDS[5], isDeposit)
    writer.writeBoolean(RESPONSE_FIELDS[6], isDollar)
    writer.writeBoolean(RESPONSE_FIELDS[7], isLateFee)
    writer.writeInt(RESPONSE_FIELDS[8], limit)
  }
  companion object {
    /**
     * The selection set lists the same nine fields, in the same order, as RESPONSE_FIELDS.
     */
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
     * The descriptor order must match the argument order in invoke and the write order in
     * marshaller, so adding a field means updating all three. The boolean after the arguments map
     * marks a field optional: it is true for discountInCents and the four is* flags, and false for
     * the rest.
     */
    private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
      l_2.forString("__typename", "__typename", null, false, null),
      l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
      l_2.forString("code", "code", null, false, null),
      l_2.forInt("discountInCents", "discountInCents", null, true, null),
      l_2.forBoolean("isBgc", "isBgc", null, true, null),
      l_2.forBoolean("isDeposit", "isDeposit", null, true, null),
      l_2.forBoolean("isDollar", "isDollar", null, true, null),
      l_2.forBoolean("isLateFee", "isLateFee", null, true, null),
      l_2.forInt("limit", "limit", null, false, null)
    )
    /**
     * __typename, id, code and limit are unwrapped with !!, so a response missing any of them
     * throws NullPointerException instead of building a partial CouponInfo.
     */
    operator fun invoke(reader: o_2): CouponInfo =
      CouponInfo(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<String>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)!!,
        reader.readString(RESPONSE_FIELDS[2])!!,
        reader.readInt(RESPONSE_FIELDS[3]),
        reader.readBoolean(RESPONSE_FIELDS[4]),
        reader.readBoolean(RESPONSE_FIELDS[5]),
        reader.readBoolean(RESPONSE_FIELDS[6]),
        reader.readBoolean(RESPONSE_FIELDS[7]),
        reader.readInt(RESPONSE_FIELDS[8])!!
      )
  }
}
