/*
 * Turns a timestamp in milliseconds into a relative phrase, such as "just now" or a plural
 * minutes, hours or days ago string, when the device's default language is English. Otherwise, and
 * for anything a week old or older, it returns a medium-style date.
 */
package app.featurerequest.view;

import android.content.Context;

import com.instabug.featuresrequest.R;
import com.instabug.library.Instabug;
import com.instabug.library.util.LocaleUtils;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class RelativeTimeFormatter {
    public static String formatRelativeTime(Context context, long timestamp) {
        Date date = new Date(timestamp);

        DateFormat formatter = DateFormat.getDateInstance(DateFormat.MEDIUM);

        // We will only support dynamic timestamp if the language is English,
        // Else, we will show formatted time.
        String languageCompat = Locale.getDefault().getISO3Language();
        // Comparing three-letter ISO codes treats every English region, such as en-GB, as English.
        String englishLangCompat = Locale.ENGLISH.getISO3Language();

        if (!languageCompat.equals(englishLangCompat)) {
            return formatter.format(date);
        }

        Date now = new Date();

        // Each unit is truncated, so 90 minutes ago gives seconds 5400, minutes 90 and hours 1,
        // and the hours branch shows 1. A future timestamp gives negative values and falls into
        // "just now".
        long seconds = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - date.getTime());
        long minutes = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - date.getTime());
        long hours = TimeUnit.MILLISECONDS.toHours(now.getTime() - date.getTime());
        long days = TimeUnit.MILLISECONDS.toDays(now.getTime() - date.getTime());

        if (seconds < 60) {
            // Looks the string up in the SDK's locale, which can differ from the device default
            // checked above.
            return LocaleUtils.getLocaleStringResource(Instabug.getLocale(context), R.string.feature_request_str_just_now, context);
        } else if (minutes < 60) {
            // The int cast chooses the plural form, and the long is the format argument.
            return context.getResources().getQuantityString(R.plurals.instabug_feature_rq_str_minutes_ago, (int) minutes, minutes);
        } else if (hours < 24) {
            return context.getResources().getQuantityString(R.plurals.instabug_feature_rq_str_hours_ago, (int) hours, hours);
        } else if (days < 7) {
            return context.getResources().getQuantityString(R.plurals.instabug_feature_rq_str_days_ago, (int) days, days);
        } else {
            // Seven days or more, for example 8 days, falls back to the date.
            return formatter.format(date);
        }
    }
}
