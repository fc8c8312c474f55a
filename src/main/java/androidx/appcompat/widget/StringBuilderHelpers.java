/*
 * Returns a StringBuilder holding first, value's decimal text and second, so callers can keep
 * appending.
 */
package androidx.appcompat.widget;

/**
 * R8 outline: new StringBuilder().append(first).append(value).append(second).
 */
public final class StringBuilderHelpers {
    private StringBuilderHelpers() {
    }

    public static StringBuilder start(String first, int value, String second) {
        return new StringBuilder().append(first).append(value).append(second);
    }
}
