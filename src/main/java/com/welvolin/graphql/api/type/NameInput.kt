/*
 * Person-name input object. firstName and lastName are required and always written, while
 * middleName and both honorifics are written only when defined.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input as OptionalInput

data class NameInput(
  val firstName: String,
  val lastName: String,
  val middleName: OptionalInput<String?> = OptionalInput.absent(),
  val honorificPrefix: OptionalInput<String?> = OptionalInput.absent(),
  val honorificSuffix: OptionalInput<String?> = OptionalInput.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeString("firstName", firstName)
    writer.writeString("lastName", lastName)
    // An absent middleName leaves the key out. A defined null is sent as an explicit null.
    if (middleName.defined) {
      writer.writeString("middleName", middleName.value)
    }
    if (honorificPrefix.defined) {
      writer.writeString("honorificPrefix", honorificPrefix.value)
    }
    if (honorificSuffix.defined) {
      writer.writeString("honorificSuffix", honorificSuffix.value)
    }
  }
}
