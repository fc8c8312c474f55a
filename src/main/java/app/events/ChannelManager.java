package app.events;

import android.util.Log;


import java.util.concurrent.atomic.AtomicBoolean;

public final class ChannelManager {
  public static EventSink sink = null;
  public static ChannelManager.DisableCallback disableCallback = null;

  // An AtomicBoolean so that checking and setting happen as one step: only the first caller
  // runs the disable sequence, and error logs of several threads cannot interleave.
  public static final AtomicBoolean disabling = new AtomicBoolean(false);

  // Set once the library has been disabled. Shared state, so it is volatile.
  public static volatile boolean disabled = false;

  /**
   * Call this method when a fatal exception has occurred. It disables the library and passes the
   * error to the disable callback.
   */
  public static void disableOnError(Throwable throwable) {
    try {
      // Later and concurrent callers return here, so the disable sequence runs at most once.
      if (!disabling.compareAndSet(false, true)) {
        return;
      }

      Log.e(
          "Heap",
          "Disabling Heap due to unhandled exception/error:\n"
              + Log.getStackTraceString(throwable));

      if (sink != null) {
        sink.disable();
      }

      // Set after the sink is disabled, so readers seeing true find the sink already off.
      disabled = true;
      disableCallback.logTelemetryError(throwable);
    } catch (ThreadDeath td) {
      throw td;
    } catch (Throwable ex) {
    }
  }

  public interface DisableCallback {
    void logTelemetryError(Throwable throwable);
  }
}
