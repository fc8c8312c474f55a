/*
 * Turns the GraphFile fragment on File into a data object and writes it back. The reader-based
 * invoke and marshaller share one descriptor array. The url field is requested with an argument,
 * so its descriptor carries an argument map matching the query text. contentType and url may be
 * null, and the other fields are required.
 */
package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.WhereInputUtils
import com.apollographql.apollo.api.ResponseField as l_2
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller as n_2
import com.apollographql.apollo.api.internal.ResponseReader as o_2
import com.apollographql.apollo.internal.response.RealResponseWriter as b_2

data class GraphFile(
  val __typename: String,
  val id: String,
  val contentType: String?,
  val name: String,
  val url: String?
) {
  fun marshaller(): n_2 = n_2 { writer ->
    writer.writeString(RESPONSE_FIELDS[0], __typename)
    writer.writeCustom(RESPONSE_FIELDS[1] as l_2.CustomTypeField, id)
    writer.writeString(RESPONSE_FIELDS[2], contentType)
    writer.writeString(RESPONSE_FIELDS[3], name)
    writer.writeString(RESPONSE_FIELDS[4], url)
  }
  companion object {
    /**
     * The url selection passes where: {type: S3}, and the descriptor at index 4 must carry the
     * same argument.
     */
    val FRAGMENT_DEFINITION: String = """
        fragment GraphFile on File {
          __typename
          id
          contentType
          name
          url(where: {type: S3})
        }
    """.trimIndent()
    /**
     * The url descriptor pairs "where" with the result of WhereInputUtils.pairToMap("type", "S3"),
     * which mirrors the argument in the fragment text.
     */
    private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
      l_2.forString("__typename", "__typename", null, false, null),
      l_2.forCustomType("id", "id", null, false, CustomType.ID, null),
      l_2.forString("contentType", "contentType", null, true, null),
      l_2.forString("name", "name", null, false, null),
      l_2.forString("url", "url",
        mapOf(Pair("where", WhereInputUtils.pairToMap("type", "S3"))),
        true, null)
    )
    /**
     * id is read as Any and then cast to String, so an ID value that is not a String fails here
     * with ClassCastException.
     */
    operator fun invoke(reader: o_2): GraphFile =
      GraphFile(
        reader.readString(RESPONSE_FIELDS[0])!!,
        reader.readCustomType<Any>(RESPONSE_FIELDS[1] as l_2.CustomTypeField)!! as String,
        reader.readString(RESPONSE_FIELDS[2]),
        reader.readString(RESPONSE_FIELDS[3])!!,
        reader.readString(RESPONSE_FIELDS[4])
      )
  }
}
