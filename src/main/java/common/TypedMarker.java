/*
 * Empty generic marker interface that declares no members, only the type parameter T.
 */
package common;

public interface TypedMarker<T> {
}
