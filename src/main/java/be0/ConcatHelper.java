package be0;

/**
 * Data-class toString/hashCode helpers that R8 merged into one class; only the members the callers
 * in this package set use.
 */
public final class ConcatHelper {

    private ConcatHelper() {
    }

    public static String appendLast(StringBuilder builder, Object last) {
        builder.append(last);
        builder.append(')');
        return builder.toString();
    }
}
