package app.concurrent;

import androidx.recyclerview.widget.LinearSnapHelper;

import ads2.StatsResult;

import adutil.AdLogger;

import dagger.internal.Factory;

import java.util.regex.Pattern;

/**
 * Helpers R8 merged into one class: the booking flow's snap helper factory and the card form's
 * name and zip rules.
 */
public final class ComponentDefaults implements Factory<LinearSnapHelper> {
    /** Builds a new snap helper for each list that asks for one. */
    public static final ComponentDefaults DEFAULT = new ComponentDefaults();

    // A US zip code: five digits, optionally followed by a dash and four more.
    private static final Pattern ZIP = Pattern.compile("^\\d{5}(-\\d{4})?$");

    // A name: letters, with single spaces, apostrophes, dots or dashes between them.
    private static final Pattern NAME = Pattern.compile("^\\p{L}+([ '.-]+\\p{L}+)*\\.?$");

    @Override
    public LinearSnapHelper get() {
        return new LinearSnapHelper();
    }

    public static boolean isValidZip(String zip) {
        return zip != null && ZIP.matcher(zip.trim()).matches();
    }

    public static boolean isValidName(String name) {
        return name != null && NAME.matcher(name.trim()).matches();
    }

    /** Logs, under the name of the step that made it, an ads result that came back failed (null). */
    public static void addFailureLogging(StatsResult result, String name) {
        if (result == null) {
            AdLogger.logError(name + " failed.", null);
        }
    }
}
