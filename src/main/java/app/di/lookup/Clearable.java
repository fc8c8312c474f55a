/*
 * Declares a single operation for objects whose state can be cleared.
 */
package app.di.lookup;

public interface Clearable {
    void clear();
}
