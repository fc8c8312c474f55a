/*
 * Wraps the Stripe source id to remove and writes it as a plain string field, not as the ID custom
 * type.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class RemovePaymentSourceInput(
  val stripeSourceId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeString("stripeSourceId", stripeSourceId)
    }
  }
  companion object {
    /**
     * Static entry point for Java callers; it builds this value's marshaller and runs it against
     * the given writer.
     */
    @JvmStatic fun marshal(value: RemovePaymentSourceInput, writer: com.apollographql.apollo.api.internal.InputFieldWriter) = value.marshaller().marshal(writer)
  }
}
