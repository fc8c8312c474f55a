/*
 * Title and text of a tooltip, both empty unless given; Serializable, so it can be put in a
 * Bundle.
 */
package com.welvolin.booking_flow.data.models

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class LineItemTooltip(
        val title: String = "",
        val content: String = ""
) : Serializable
