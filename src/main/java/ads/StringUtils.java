/*
 * Small string and integer helpers.
 */
package ads;

public final class StringUtils {

    /**
     * capacity only sizes the builder's initial buffer; a null argument is appended as "null".
     */
    public static String concatFour(int capacity, String first, String second, String third, String fourth) {
        return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth).toString();
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * Appends to the caller's builder and returns all of its content, not just the new part.
     */
    public static String appendIntAndChar(StringBuilder sb, int value, char delimiter) {
        sb.append(value);
        sb.append(delimiter);
        return sb.toString();
    }

    /**
     * Integer division truncates: value 7, mul 3, div 2, offset 1 gives 21/2=10, plus 1 = 11. A
     * div of 0 throws ArithmeticException.
     */
    public static int scaleAndOffset(int value, int mul, int div, int offset) {
        return (value * mul) / div + offset;
    }
}
