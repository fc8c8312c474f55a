/*
 * Joins three strings through one StringBuilder presized to capacity; a null part appends as
 * "null".
 */
package textconcat;

/**
 * R8 outline: new StringBuilder(capacity).append(first).append(second).append(third).toString().
 */
public final class TripleConcat {
    private TripleConcat() {
    }

    public static String concat(int capacity, String first, String second, String third) {
        return new StringBuilder(capacity).append(first).append(second).append(third).toString();
    }
}
