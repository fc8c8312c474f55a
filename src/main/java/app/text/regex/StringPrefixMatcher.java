package app.text.regex;

import kotlin.text.StringsKt;

/**
 * String helpers (kotlin.text) that R8 merged into one class; only the members the Belsaro files
 * call.
 */
public final class StringPrefixMatcher {

    private StringPrefixMatcher() {
    }

    public static boolean endsWith(String text, String suffix) {
        return StringsKt.endsWith(text, suffix, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** Replaces every occurrence of oldValue, as String.replace in Kotlin does. */
    public static String replacePrefix(String text, String oldValue, String newValue, boolean ignoreCase) {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
