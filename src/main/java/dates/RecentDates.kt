package dates

import java.util.Date

/** True while less than a day has passed since this date, as the rental screens count a recent drop-off. */
fun Date.isRecent(): Boolean = System.currentTimeMillis() - time < 24 * 60 * 60 * 1000
