package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import com.welvolin.graphql.api.type.WhereInputUtils
import i5.l_2
import i5.n_2
import i5.o_2
import x5.b_2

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
  fun marshaller(): n_2 = n_2 { writer ->
    writer as b_2
    writer.h(RESPONSE_FIELDS[0], __typename)
    writer.b(RESPONSE_FIELDS[1] as l_2.c_2, id)
    writer.h(RESPONSE_FIELDS[2], contentType)
    writer.h(RESPONSE_FIELDS[3], name)
    writer.h(RESPONSE_FIELDS[4], url)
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
    private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
      l_2.i("__typename", "__typename", null, false),
      l_2.b("id", "id", null, false, CustomType.ID),
      l_2.i("contentType", "contentType", null, true),
      l_2.i("name", "name", null, false),
      l_2.i("url", "url",
        mapOf(Pair("where", WhereInputUtils.pairToMap("type", "S3"))),
        true)
    )
    /**
     * Only __typename and name are forced non-null; contentType and url may come back null.
     */
    operator fun invoke(reader: o_2): GraphFile =
      GraphFile(
        reader.f(RESPONSE_FIELDS[0])!!,
        reader.d(RESPONSE_FIELDS[1] as l_2.c_2) as String,
        reader.f(RESPONSE_FIELDS[2]),
        reader.f(RESPONSE_FIELDS[3])!!,
        reader.f(RESPONSE_FIELDS[4])
      )
  }
}
