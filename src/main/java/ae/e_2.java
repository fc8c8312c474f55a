package ae;

/**
 * App helpers that R8 merged into one class (see aliases.tsv, OWN rows); only the members the
 * callers use: the start of a data class's toString.
 */
public final class e_2 {
    private e_2() {
    }

    /** A new StringBuilder holding the text (R8 outline of new StringBuilder().append(s)). */
    public static StringBuilder f(String text) {
        return new StringBuilder().append(text);
    }
}
