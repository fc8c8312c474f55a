package text;

/**
 * Data-class toString/hashCode helpers that R8 merged into one class; only the members the callers
 * in this package set use.
 */
public final class BracketWrapper {

    private BracketWrapper() {
    }

    public static String wrapList(StringBuilder builder, Object last, char closing) {
        builder.append(last);
        builder.append(closing);
        return builder.toString();
    }
}
