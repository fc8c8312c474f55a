/*
 * Exposes a ComponentProvider so callers can reach the objects it supplies.
 */
package app.viewmodel;

public interface ComponentOwner {
    ComponentProvider getComponent();
}
