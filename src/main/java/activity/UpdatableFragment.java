/*
 * Declares a single callback, onReady, that implementers receive notification through.
 */
package activity;

public interface UpdatableFragment {
    void onReady();
}
