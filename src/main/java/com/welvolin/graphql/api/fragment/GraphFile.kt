package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.WhereInputUtils
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.internal.response.RealResponseWriter

data class GraphFile(
  val __typename: String,
  val id: String,
  val contentType: String?,
  val name: String,
  val url: String?
) {
  /**
   * Writes fields in RESPONSE_FIELDS order, mirroring invoke.
   */
  fun marshaller(): ResponseFieldMarshaller = ResponseFieldMarshaller { writer ->
    writer as RealResponseWriter
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], contentType)
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeString(RESPONSE_FIELDS[4], url)
  }
  companion object {
    val FRAGMENT_DEFINITION: String = """
        fragment GraphFile on File {
          __typename
          id
          contentType
          name
          url(where: {type: S3})
        }
    """.trimIndent()
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename", "__typename", null, false, null),
      ResponseField.forCustomType("id", "id", null, false, CustomType.ID, null),
      ResponseField.forString("contentType", "contentType", null, true, null),
      ResponseField.forString("name", "name", null, false, null),
      ResponseField.forString("url", "url",
        mapOf(Pair("where", WhereInputUtils.pairToMap("type", "S3"))),
        true, null)
    )
    /**
     * Only __typename and name are forced non-null; contentType and url may come back null.
     */
    operator fun invoke(reader: ResponseReader): GraphFile =
      GraphFile(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<Any>(RESPONSE_FIELDS[1] as ResponseField.CustomTypeField)!! as String,
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3])!!,
        reader.readString(RESPONSE_FIELDS[4])
      )
  }
}
