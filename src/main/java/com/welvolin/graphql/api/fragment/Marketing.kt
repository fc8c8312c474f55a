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
      writer.h(RESPONSE_FIELDS[0], __typename)
      writer.h(RESPONSE_FIELDS[1], impactClickId)
    }
  }

  companion object {
    val FRAGMENT_DEFINITION: String = """fragment marketing on User {
  __typename
  impactClickId
}"""

    /**
     * Positions 0 and 1 are indexed directly by marshaller and invoke, so keep order in step with
     * the fragment text.
     */
    private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
      ResponseField.i("__typename","__typename", null, false),
      ResponseField.i("impactClickId","impactClickId", null, true)
    )

    /**
     * Reads fields in RESPONSE_FIELDS order; only __typename is declared non-optional.
     */
    operator fun invoke(reader: ResponseReader): Marketing {
      val __typename = reader.f(RESPONSE_FIELDS[0])
      val impactClickId = reader.f(RESPONSE_FIELDS[1])
      return Marketing(
        __typename = __typename,
        impactClickId = impactClickId
      )
    }
  }
}
