package com.welvolin.graphql.api.type

import apollo.InputFieldMarshaller
import apollo.InputType
import apollo.OptionalInput

/**
 * Only couponCode may be omitted; rentalId and rentalDays are always written.
 */
data class ExtendRentalInput(
  val rentalId: String,
  val rentalDays: Int,
  val couponCode: OptionalInput<String?> = OptionalInput.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller = InputFieldMarshaller { writer ->
    writer.writeCustom("rentalId", CustomType.ID, rentalId)
    writer.writeInt("rentalDays", rentalDays)
    if (couponCode.defined) {
      writer.writeString("couponCode", couponCode.value)
    }
  }
}
