/*
 * Empty generic interface with one type parameter and no members.
 */
package app.disposable;

public interface TypedMarker<T> {
}
