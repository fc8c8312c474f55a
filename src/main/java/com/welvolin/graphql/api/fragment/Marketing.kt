/*
 * Holds the impactClickId that the marketing fragment selects from a User, and maps it to and from
 * Apollo's response reader and writer. Reading and writing use the same two-entry RESPONSE_FIELDS
 * array by index.
 */
package com.welvolin.graphql.api.fragment

import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.api.internal.ResponseFieldMarshaller
import com.apollographql.apollo.api.internal.ResponseReader

data class Marketing(
  val __typename: String,
  val impactClickId: String?
) {
  fun marshaller(): ResponseFieldMarshaller {
    return ResponseFieldMarshaller { writer ->
      writer.writeString(RESPONSE_FIELDS[0], __typename)
      writer.writeString(RESPONSE_FIELDS[1], impactClickId)
    }
  }

  companion object {
    @JvmStatic fun marshal(value: Marketing, writer: com.apollographql.apollo.api.internal.ResponseWriter) = value.marshaller().marshal(writer)
    val FRAGMENT_DEFINITION: String = """fragment marketing on User {
  __typename
  impactClickId
}"""

    /**
     * Index 0 is the required __typename and index 1 is the optional impactClickId; invoke and
     * marshaller both rely on this order.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.forString("__typename","__typename", null, false, null),
      ResponseField.forString("impactClickId","impactClickId", null, true, null)
    )

    operator fun invoke(reader: ResponseReader): Marketing {
      val __typename = reader.readString(RESPONSE_FIELDS[0])
      val impactClickId = reader.readString(RESPONSE_FIELDS[1])
      // __typename!! throws if the reader returned null for it, while a missing impactClickId
      // stays null.
      return Marketing(
        __typename = __typename!!,
        impactClickId = impactClickId
      )
    }
  }
}
