package be0;

/**
 * App helpers that R8 merged into one class (see aliases.tsv, OWN rows); only the members the
 * callers use: the end of a data class's toString.
 */
public final class j_2 {
    private j_2() {
    }

    /** Appends the last value and the closing parenthesis (R8 outline). */
    public static String a(StringBuilder builder, String text) {
        return builder.append(text).append(')').toString();
    }
}
