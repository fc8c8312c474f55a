/*
 * Holds one breakdown row; amount and title have defaults, but the tooltip and isDiscount must
 * always be given.
 */
package com.welvolin.booking_flow.data.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LineItem(
    val tooltip: LineItemTooltip,
    val amount: Int = 0,
    val title: String = "",
    val isDiscount: Boolean
) : Serializable
