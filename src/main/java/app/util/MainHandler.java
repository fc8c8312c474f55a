package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Shareable main-thread Handler facade.
 */
public final class MainHandler {

    public static final AtomicReference<Handler> handlerRef = new AtomicReference<>();

    /**
     * Returns the shared main-thread Handler, initializing it on first use.
     */
    public static Handler get() {
        // The get-then-set is not atomic, so two threads racing here may each create a Handler;
        // the last set wins. Both use the main looper.
        Handler h = handlerRef.get();
        if (h == null) {
            h = new Handler(Looper.getMainLooper());
            handlerRef.set(h);
        }
        return h;
    }
}
