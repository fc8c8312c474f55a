/*
 * Small helpers that join a prefix, one middle value and a suffix into a String or a
 * StringBuilder.
 */
package app.camera;

public final class StringConcatUtils {
    /**
     * For example, ("a", ':', "b") returns "a:b"; a null prefix or suffix appears as the text
     * "null".
     */
    public static String concatWithChar(String prefix, char separator, String suffix) {
        return prefix + separator + suffix;
    }

    /**
     * Returns the builder so callers can keep appending; for example, ("id=", 42, ";") holds
     * "id=42;".
     */
    public static StringBuilder appendWithLong(String prefix, long number, String suffix) {
        return new StringBuilder().append(prefix).append(number).append(suffix);
    }
}
