/*
 * Flow with a current value that can be read at any time through getValue.
 */
package app.flow;

public interface StateFlow<T> extends CollectableFlow<T> {
    T getValue();
}
