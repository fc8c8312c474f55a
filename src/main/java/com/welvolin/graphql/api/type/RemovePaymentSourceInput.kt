package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class RemovePaymentSourceInput(
  val stripeSourceId: String
) : InputType {
  /**
   * The source id is required, so this field is always written, even when the string is empty.
   */
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeString("stripeSourceId", stripeSourceId)
    }
  }
}
