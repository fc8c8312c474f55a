package rentaldays

import com.welvolin.booking_flow.data.models.RentalPeriod

/**
 * Whole rental days between the period's ends, rounded to the nearest day: a 36-hour span is 2
 * days, and a span across a daylight-saving change still gives its day count.
 */
fun rentalDayCount(period: RentalPeriod): Int =
    Math.round((period.endDate.timeInMillis - period.startDate.timeInMillis) / 86_400_000.0).toInt()
