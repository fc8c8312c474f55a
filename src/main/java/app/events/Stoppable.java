/*
 * Defines a single shutdown method for components that can be stopped.
 */
package app.events;

public interface Stoppable {
  void shutdown();
}
