/*
 * Postal address used inside a claim contact, turned into request fields by its marshaller.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class ClaimLocation(
  val street: Input<String> = Input.absent(),
  val city: Input<String> = Input.absent(),
  val state: Input<String> = Input.absent(),
  val zip: Input<String> = Input.absent()
) : InputType {
  /**
   * Writes street, city, state and zip in that order, skipping any field left at Input.absent(). A
   * default-constructed ClaimLocation therefore writes no fields at all.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (this@ClaimLocation.street.defined) {
      writer.writeString("street", 
        this@ClaimLocation.street.value
      )
    }

    if (this@ClaimLocation.city.defined) {
      writer.writeString("city", 
        this@ClaimLocation.city.value
      )
    }

    if (this@ClaimLocation.state.defined) {
      writer.writeString("state", 
        this@ClaimLocation.state.value
      )
    }

    if (this@ClaimLocation.zip.defined) {
      writer.writeString("zip", 
        this@ClaimLocation.zip.value
      )
    }
  }
}
