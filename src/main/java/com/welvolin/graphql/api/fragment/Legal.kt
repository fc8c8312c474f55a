package com.welvolin.graphql.api.fragment

import com.welvolin.graphql.api.type.CustomType
import i5.l_2
import i5.n_2
import i5.o_2
import java.util.Date
import x5.b_2

data class Legal(
  val __typename: String,
  val welvolinTosAcceptedVersion: String?,
  val welvolinTosAcceptedAt: Date?
) {
  fun marshaller(): n_2 = n_2 { writer ->
    writer as b_2
    writer.h(RESPONSE_FIELDS[0], __typename)
    writer.h(RESPONSE_FIELDS[1], welvolinTosAcceptedVersion)
    // welvolinTosAcceptedAt is a DATETIME custom scalar, so it is written through the custom-type
    // path as a Date.
    writer.b(RESPONSE_FIELDS[2] as l_2.c_2, welvolinTosAcceptedAt)
  }
  companion object {
    val FRAGMENT_DEFINITION: String = """
        fragment legal on User {
          __typename
          welvolinTosAcceptedVersion
          welvolinTosAcceptedAt
        }
    """.trimIndent()
    private val RESPONSE_FIELDS: Array<l_2> = arrayOf(
      l_2.i("__typename", "__typename", null, false),
      l_2.i("welvolinTosAcceptedVersion", "welvolinTosAcceptedVersion", null, true),
      l_2.b("welvolinTosAcceptedAt", "welvolinTosAcceptedAt", null, true, CustomType.DATETIME)
    )
    operator fun invoke(reader: o_2): Legal =
      Legal(
        reader.f(RESPONSE_FIELDS[0])!!,
        reader.f(RESPONSE_FIELDS[1]),
        reader.d(RESPONSE_FIELDS[2] as l_2.c_2) as Date?
      )
  }
}
