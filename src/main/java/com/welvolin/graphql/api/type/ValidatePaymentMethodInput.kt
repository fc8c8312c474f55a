/*
 * Carries the fields of a payment-method validation input and writes them through Apollo's input
 * marshaller, where paymentMethod is always written and state and zip depend on their Input
 * wrappers.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class ValidatePaymentMethodInput(
  val paymentMethod: String,
  val state: Input<String> = Input.absent(),
  val zip: Input<String> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("paymentMethod", this@ValidatePaymentMethodInput.paymentMethod)
    // Optional fields are only written when they were explicitly set
    if (this@ValidatePaymentMethodInput.state.defined) {
      // An Input that was set to null still counts as defined, so the field is written with a null
      // value.
      writer.writeString("state", this@ValidatePaymentMethodInput.state.value)
    }
    if (this@ValidatePaymentMethodInput.zip.defined) {
      writer.writeString("zip", this@ValidatePaymentMethodInput.zip.value)
    }
  }
}
