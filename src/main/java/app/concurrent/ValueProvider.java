package app.concurrent;

/**
 * Supplies a value on demand through provide().
 */
public interface ValueProvider<V> {
    V provide();

    /** View.VISIBLE for true, View.GONE for false. */
    static int toVisibility(boolean visible) {
        return visible ? android.view.View.VISIBLE : android.view.View.GONE;
    }
}
