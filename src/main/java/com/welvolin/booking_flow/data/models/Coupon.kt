/*
 * Holds a coupon's id, code and discount in cents; any field may be null.
 */
package com.welvolin.booking_flow.data.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Coupon(
    val id: String? = null,
    val code: String? = null,
    val discountInCent: Int? = null
) : Serializable
