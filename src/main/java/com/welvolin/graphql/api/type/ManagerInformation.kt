package com.welvolin.graphql.api.type

import apollo.InputFieldMarshaller
import apollo.InputType
import apollo.OptionalInput

/**
 * A defined null value is sent as explicit null; absent omits the key.
 */
data class ManagerInformation(
  val value: OptionalInput<String?> = OptionalInput.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (value.defined) {
      writer.writeString("value", value.value)
    }
  }
}
