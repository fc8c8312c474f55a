package app.events;

import android.util.Log;

/**
 * The analytics SDK's guard against its own failures: an error caught in its instrumentation
 * switches its tracking off for the rest of the process, so the host app keeps running.
 */
public final class FatalErrorHandler {
    public static volatile boolean disabled;

    private FatalErrorHandler() {
    }

    public static void disableOnError(Throwable error) {
        disabled = true;
        Log.e("Heap", "Tracking is disabled after an internal error", error);
    }

    public static void handle(Throwable error) {
        disableOnError(error);
    }
}
