package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import java.util.Date
import com.apollographql.apollo.internal.response.RealResponseWriter

data class Legal(
  val __typename: String,
  val welvolinTosAcceptedVersion: String?,
  val welvolinTosAcceptedAt: Date?
) {
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer as RealResponseWriter
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeString(RESPONSE_FIELDS[1], welvolinTosAcceptedVersion)
    // welvolinTosAcceptedAt is a DATETIME custom scalar, so it is written through the custom-type
    // path as a Date.
    writer.writeCustom(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField, welvolinTosAcceptedAt)
  }
  companion object {
    val FRAGMENT_DEFINITION: String = """
        fragment legal on User {
          __typename
          welvolinTosAcceptedVersion
          welvolinTosAcceptedAt
        }
    """.trimIndent()
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forString("welvolinTosAcceptedVersion", "welvolinTosAcceptedVersion", null, true, null),
      ResponseField.forCustomType("welvolinTosAcceptedAt", "welvolinTosAcceptedAt", null, true, CustomType.DATETIME, null)
    )
    operator fun invoke(reader: ResponseReader): Legal =
      Legal(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readString(RESPONSE_FIELDS[1]),
        reader.readCustomType<Any>(RESPONSE_FIELDS[2] as ResponseField.CustomTypeField) as Date?
      )
  }
}
