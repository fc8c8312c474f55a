/*
 * Gates a delegate sink on a tracking flag that lifecycle events switch on and off. Messages sent
 * while tracking is disabled are dropped, not queued. disable is passed through to the delegate.
 */
package analytics.heap;

import app.events.EventSink;
import app.events.EventSubscriber;
import app.events.LifecycleEvent;

import com.heapanalytics.android.internal.EventProtos;

// Wraps a delegate EventSink, enqueueing only when tracking is enabled.
public final class GatedEventSink implements EventSink, EventSubscriber {

  public EventSink delegate;
  /**
   * Volatile because onEvent may run on a different thread from enqueue. Tracking starts enabled.
   */
  public volatile boolean enabled = true;

  public GatedEventSink(EventSink delegate) {
    this.delegate = delegate;
  }

  @Override
  public final synchronized void enqueue(EventProtos.Message message) {
    if (!enabled) {
      return;
    }
    delegate.enqueue(message);
  }

  @Override
  public final void onEvent(LifecycleEvent event) {
    switch (event.type) {
      case TRACKING_ENABLED:
        enabled = true;
        break;
      case TRACKING_DISABLED:
        enabled = false;
        break;
      default:
        break;
    }
  }

  @Override
  public final synchronized void disable() {
    // The delegate field is public and not final, so it may be null here.
    if (delegate != null) {
      delegate.disable();
    }
  }
}
