package logger;

import android.util.Log;

/**
 * Stand-in for the session-replay SDK's (LogRocket's, not served) per-component logger: the batch
 * store makes one per component name ("persistence") and writes debug and warning lines through it.
 */
public final class ComponentLogger {
    public final String component;

    public ComponentLogger(String component) {
        this.component = component;
    }

    public void debug(String message) {
        Log.d("LogRocket/" + component, message);
    }

    public void warn(String message) {
        Log.w("LogRocket/" + component, message);
    }
}
