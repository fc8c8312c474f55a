package app.disposable;

/**
 * Single-method contract; DisposableGroup hands out collections of these.
 */
public interface Disposable {
    /**
     * Disposes the resource represented by this object.
     */
    void dispose();
}
