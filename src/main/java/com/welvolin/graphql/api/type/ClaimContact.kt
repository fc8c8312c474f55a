/*
 * Contact details for a claim, written out field by field. Its address nests a ClaimLocation,
 * whose own marshaller writes the street, city, state and zip.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType

data class ClaimContact(
  val firstName: Input<String> = Input.absent(),
  val lastName: Input<String> = Input.absent(),
  val email: Input<String> = Input.absent(),
  val phone: Input<String> = Input.absent(),
  val address: Input<ClaimLocation> = Input.absent()
) : InputType {
  /**
   * Each field is written only if it is defined. Absent fields are left out, while a field
   * explicitly set to null is still handed to the writer.
   */
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    if (this@ClaimContact.firstName.defined) {
      writer.writeString("firstName", 
        this@ClaimContact.firstName.value
      )
    }

    if (this@ClaimContact.lastName.defined) {
      writer.writeString("lastName", 
        this@ClaimContact.lastName.value
      )
    }

    if (this@ClaimContact.email.defined) {
      writer.writeString("email", 
        this@ClaimContact.email.value
      )
    }

    if (this@ClaimContact.phone.defined) {
      writer.writeString("phone", 
        this@ClaimContact.phone.value
      )
    }

    if (this@ClaimContact.address.defined) {
      // A defined but null address passes a null marshaller here instead of calling into
      // ClaimLocation.
      writer.writeObject("address", 
        this@ClaimContact.address.value
        ?.marshaller()
      )
    }
  }
}
