/*
 * Nested input object holding one optional string. When value is absent, the marshaller writes no
 * fields, giving an empty object.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input

data class ManagerInformation(
  val value: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (value.defined) {
      writer.writeString("value", value.value)
    }
  }
}
