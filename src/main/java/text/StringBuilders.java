package text;

/**
 * Data-class toString/hashCode helpers that R8 merged into one class; only the members the callers
 * in this package set use.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String appendLast(StringBuilder builder, Object last, char closing) {
        builder.append(last);
        builder.append(closing);
        return builder.toString();
    }

    public static StringBuilder create(String start) {
        return new StringBuilder(start);
    }
}
