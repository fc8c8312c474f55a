/*
 * Static helpers that build strings from exceptions and ints.
 */
package app.belsaro.config;

public final class StringFormats {
    public static String appendExceptionMessage(Exception e, StringBuilder sb) {
        sb.append(e.getMessage());
        return sb.toString();
    }

    public static String concatWithInt(String prefix, int value) {
        return prefix + value;
    }

    /**
     * For example, buildString(16, "a", 1, "-", 2) gives "a1-2"; capacity only presizes the
     * builder.
     */
    public static String buildString(int capacity, String start, int first, String middle, int second) {
        return new StringBuilder(capacity).append(start).append(first).append(middle).append(second).toString();
    }
}
