package app.concurrent;

/**
 * Supplies a value on demand through provide().
 */
public interface ValueProvider<V> {
    V provide();
}
