/*
 * Carries the one required rental id for a cancel request; the marshaller writes it under
 * "rentalId" as the ID custom type.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller

data class PublicCancelRentalInput(
  val rentalId: String
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeCustom("rentalId", CustomType.ID, rentalId)
    }
  }
}
