/*
 * Holds a referrer source string and writes it as the single required field of a GraphQL input
 * object.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class TrackLeadReferrerInput(
  val referrerSource: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("referrerSource", referrerSource)
  }
}
