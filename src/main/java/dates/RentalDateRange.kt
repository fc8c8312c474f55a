package dates

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The rental's dates as one line, the year given once at the end: "Mar 5 - Mar 8, 2021".
 */
fun rentalDateRange(start: Calendar, end: Calendar): String {
    val startText = SimpleDateFormat("MMM d", Locale.getDefault()).format(start.time)
    val endText = SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(end.time)
    return "$startText - $endText"
}
