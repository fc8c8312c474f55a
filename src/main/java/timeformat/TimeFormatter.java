package timeformat;

import android.content.res.Resources;

import com.lanletor.hyrecarandroid.R;

/** Spans of time in words for the rental screens, counted in whole days, hours and minutes. */
public final class TimeFormatter {
    private static final long MINUTE = 60L * 1000L;
    private static final long HOUR = 60L * MINUTE;
    private static final long DAY = 24L * HOUR;

    private TimeFormatter() {
    }

    /** The span in its largest whole unit: "2 days", "5 hours" or "30 minutes". */
    public static String formatDuration(long millis, Resources resources) {
        if (millis >= DAY) {
            return quantity(resources, R.plurals.time_days, millis / DAY);
        }
        if (millis >= HOUR) {
            return quantity(resources, R.plurals.time_hours, millis / HOUR);
        }
        return quantity(resources, R.plurals.time_minutes, millis / MINUTE);
    }

    /** The span in its two largest units: "1 day 5 hours", "3 hours 20 minutes" or "45 minutes". */
    public static String formatTimeLeft(long millis, Resources resources) {
        if (millis >= DAY) {
            return quantity(resources, R.plurals.time_days, millis / DAY) + " "
                    + quantity(resources, R.plurals.time_hours, millis % DAY / HOUR);
        }
        if (millis >= HOUR) {
            return quantity(resources, R.plurals.time_hours, millis / HOUR) + " "
                    + quantity(resources, R.plurals.time_minutes, millis % HOUR / MINUTE);
        }
        return quantity(resources, R.plurals.time_minutes, millis / MINUTE);
    }

    /** The span in days, a started day counted as a whole one: "3 days". */
    public static String formatDays(long millis, Resources resources) {
        return quantity(resources, R.plurals.time_days, (millis + DAY - 1) / DAY);
    }

    private static String quantity(Resources resources, int id, long count) {
        return resources.getQuantityString(id, (int) count, (int) count);
    }
}
