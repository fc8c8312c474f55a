/*
 * Joins two strings through one StringBuilder; capacity sets only the starting buffer, never the
 * result's length.
 */
package textjoin;

/**
 * R8 outline: new StringBuilder(capacity).append(first).append(second).toString().
 */
public final class PairConcat {
    private PairConcat() {
    }

    public static String concat(int capacity, String first, String second) {
        return new StringBuilder(capacity).append(first).append(second).toString();
    }
}
