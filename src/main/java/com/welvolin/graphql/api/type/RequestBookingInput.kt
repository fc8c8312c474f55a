/*
 * Builds a booking request. Car id, day count and start date are always written, while the coupon
 * code and the tnc and tos flags are sent only when defined.
 */
package com.welvolin.graphql.api.type

import com.apollographql.apollo.api.Input
import com.apollographql.apollo.api.InputType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import java.util.Date

data class RequestBookingInput(
  val carId: String,
  val rentalDays: Int,
  val startDate: Date,
  val couponCode: Input<String> = Input.absent(),
  val tnc: Input<Boolean> = Input.absent(),
  val tos: Input<Boolean> = Input.absent()
) : InputType {
  override fun marshaller(): InputFieldMarshaller {
    return InputFieldMarshaller { writer ->
      writer.writeCustom("carId", CustomType.ID, carId)
      writer.writeInt("rentalDays", rentalDays)
      // startDate goes through the DATETIME custom type, so its wire format depends on the adapter
      // registered for that type.
      writer.writeCustom("startDate", CustomType.DATETIME, startDate)
      if (couponCode.defined) {
        writer.writeString("couponCode", couponCode.value)
      }
      if (tnc.defined) {
        writer.writeBoolean("tnc", tnc.value)
      }
      if (tos.defined) {
        writer.writeBoolean("tos", tos.value)
      }
    }
  }
}
