/*
 * Input for extending a rental. rentalId and rentalDays are always written, and couponCode is
 * added only when it is defined.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.Input

data class ExtendRentalInput(
  val rentalId: String,
  val rentalDays: Int,
  val couponCode: Input<String?> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("rentalId", CustomType.ID, rentalId)
    writer.writeInt("rentalDays", rentalDays)
    if (couponCode.defined) {
      writer.writeString("couponCode", couponCode.value)
    }
  }
}
