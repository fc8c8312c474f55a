/*
 * Identifies one car by id for a request.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class CarWhereUniqueInput(
  val id: Input<String> = Input.absent()
) : InputType {
  /**
   * Writes id as the ID scalar only when it was set. An absent id leaves the object empty.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (this@CarWhereUniqueInput.id.defined) {
      writer.writeCustom("id", CustomType.ID, this@CarWhereUniqueInput.id.value)
    }
  }
}
