/*
 * Holds a token string and writes it, always present, as the only field of a GraphQL input object.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class UpdatePaymentInfoInput(
  val token: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("token", token)
  }
}
