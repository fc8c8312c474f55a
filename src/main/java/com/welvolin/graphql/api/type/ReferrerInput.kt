/*
 * Holds four optional referrer and session strings for a GraphQL request. Each defaults to
 * Input.absent(), and the marshaller writes only defined fields, so unset ones are left out of the
 * payload rather than sent.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ReferrerInput(
  val referrerOrigin: Input<String> = Input.absent(),
  val referrerParams: Input<String> = Input.absent(),
  val sessionOrigin: Input<String> = Input.absent(),
  val sessionParams: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      if (referrerOrigin.defined) {
        writer.writeString("referrerOrigin", referrerOrigin.value)
      }
      if (referrerParams.defined) {
        writer.writeString("referrerParams", referrerParams.value)
      }
      if (sessionOrigin.defined) {
        writer.writeString("sessionOrigin", sessionOrigin.value)
      }
      if (sessionParams.defined) {
        writer.writeString("sessionParams", sessionParams.value)
      }
    }
  }
}
