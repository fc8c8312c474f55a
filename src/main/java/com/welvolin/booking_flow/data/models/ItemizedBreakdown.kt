/*
 * Holds a list of line items plus an optional grand total.
 */
package com.welvolin.booking_flow.data.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class ItemizedBreakdown(
    val lineItems: List<LineItem>,
    val grandTotal: Int?
) : Serializable
