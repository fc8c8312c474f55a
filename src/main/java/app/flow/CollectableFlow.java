/*
 * Marker subtype of Flow that adds no members of its own.
 */
package app.flow;

public interface CollectableFlow<T> extends Flow<T> {
}
