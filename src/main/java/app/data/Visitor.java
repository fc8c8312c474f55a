/*
 * Marker type with no methods, parameterized by the visited type T and the result type R.
 */
package app.data;

public interface Visitor<T, R> {
}
