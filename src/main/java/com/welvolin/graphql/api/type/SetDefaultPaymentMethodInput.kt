/*
 * Holds one payment method identifier and writes it as a single-field GraphQL input object.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class SetDefaultPaymentMethodInput(
  val paymentMethodId: String
) : InputType {
  /**
   * Written through the ID custom scalar rather than as a plain string.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("paymentMethodId", CustomType.ID, paymentMethodId)
  }
}
