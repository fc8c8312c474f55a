/*
 * Pairs a booking id with its optional rental period and discount text.
 */
package com.welvolin.booking_flow.data.models

import androidx.annotation.Keep

@Keep
data class BookingDetail(
    val id: String,
    val period: RentalPeriod?,
    val discount: String?
)
