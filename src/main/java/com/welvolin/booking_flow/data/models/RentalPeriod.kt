/*
 * Holds the start and the end of a rental as two Calendar values.
 */
package com.welvolin.booking_flow.data.models

import androidx.annotation.Keep
import java.util.Calendar

@Keep
data class RentalPeriod(
    val startDate: Calendar,
    val endDate: Calendar
)
