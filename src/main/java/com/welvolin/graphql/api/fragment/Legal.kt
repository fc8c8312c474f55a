/*
 * Holds a user's accepted terms version and acceptance time from the legal fragment on User.
 * invoke reads these from an Apollo ResponseReader, and marshaller writes them back through a
 * shared descriptor array. Only __typename is required, and both terms fields stay null when
 * absent.
 */
package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import java.util.Date
import com.apollographql.apollo.internal.response.RealResponseWriter as b_2

data class Legal(
  val __typename: String,
  val welvolinTosAcceptedVersion: String?,
  val welvolinTosAcceptedAt: Date?
) {
  fun marshaller(): n_2 = n_2 { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], welvolinTosAcceptedVersion)
    // welvolinTosAcceptedAt is a DATETIME custom scalar, so it is written through the custom-type
    // path as a Date.
    writer.writeCustom(RESPONSE_FIELDS[2] as l_2.CustomTypeField, welvolinTosAcceptedAt)
  }
  companion object {
    val FRAGMENT_DEFINITION: String = """
        fragment legal on User {
          __typename
          welvolinTosAcceptedVersion
          welvolinTosAcceptedAt
        }
    """.trimIndent()
    /**
     * Index 2 is declared with CustomType.DATETIME, which is why both invoke and marshaller cast
     * it to CustomTypeField.
     */
    private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
      l_2.forString("__typename", "__typename", null, false, null),
      l_2.forString("welvolinTosAcceptedVersion", "welvolinTosAcceptedVersion", null, true, null),
      l_2.forCustomType("welvolinTosAcceptedAt", "welvolinTosAcceptedAt", null, true, CustomType.DATETIME, null)
    )
    /**
     * The DATETIME value comes back as Any and is cast to Date?, so null passes through, and any
     * non-Date value throws ClassCastException.
     */
    operator fun invoke(reader: o_2): Legal =
      Legal(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readCustomType<Any>(RESPONSE_FIELDS[2] as l_2.CustomTypeField) as Date?
      )
  }
}
