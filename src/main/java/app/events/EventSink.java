package app.events;

import com.heapanalytics.android.internal.EventProtos;

/** A consumer of a {@link EventProtos.Message}.
 */
public interface EventSink {
  /** Enqueues a message.
   */
  void enqueue(EventProtos.Message message);

  /**
   * Disables the event sink.
   */
  void disable();
}
