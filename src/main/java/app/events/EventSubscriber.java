/*
 * Defines the single callback through which lifecycle events reach subscribers.
 */
package app.events;

public interface EventSubscriber {
  void onEvent(LifecycleEvent event);
}
