/*
 * Holds totals, fees, deposit and coupon details for a price; every field defaults to null, so any
 * subset may be absent.
 */
package com.welvolin.booking_flow.data.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class BreakdownPrice(
    val grandTotal: Int? = null,
    val coupon: Coupon? = null,
    val lateFee: Int? = null,
    val couponDiscount: Int? = null,
    val refundableDeposit: Int? = null,
    val itemizedBreakdown: ItemizedBreakdown? = null
) : Serializable
