/*
 * Describes a lifecycle event as a type plus an optional untyped payload; each enum constant holds
 * its own subscriber list, so subscriptions are kept per event type and shared across the process.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

public final class LifecycleEvent {
  public enum EventType {
    ACTIVITY_CREATED,
    ACTIVITY_STARTED,
    ACTIVITY_RESUMED,
    ACTIVITY_PAUSED,
    ACTIVITY_STOPPED,
    ACTIVITY_DESTROYED,
    CONFIGURATION_CHANGE_STARTED,
    INIT_COMPLETED,
    APP_FOREGROUNDED,
    APP_BACKGROUNDED,
    ACTIVITY_TRANSITION_STARTED,
    ACTIVITY_TRANSITION_COMPLETED,
    ALERT_DIALOG_NEG_BUTTON_SELECTED,
    ALERT_DIALOG_POS_BUTTON_SELECTED,
    FRAGMENT_TRANSITION_COMPLETED,
    TRACKING_ENABLED,
    TRACKING_DISABLED;

    /**
     * Created empty for each constant; a plain ArrayList, so adds and clears are unsynchronized
     * and a subscriber added twice stays listed twice.
     */
    public List<EventSubscriber> subscribers;

    public static void clearAllSubscribers() {
      for (EventType t : values()) {
        t.clearSubscribers();
      }
    }

    private EventType() {
      this.subscribers = new ArrayList<EventSubscriber>();
    }

    private void clearSubscribers() {
      this.subscribers.clear();
    }

    public void addSubscriber(EventSubscriber subscriber) {
      this.subscribers.add(subscriber);
    }

    public List<EventSubscriber> subscribers() {
      return this.subscribers;
    }
  }

  public final EventType type;
  /**
   * Left non-final because senders fill it after construction, as the dialog listeners do with
   * their target.
   */
  public Object payload;

  public LifecycleEvent(EventType type) {
    this.type = type;
    this.payload = null;
  }
}
