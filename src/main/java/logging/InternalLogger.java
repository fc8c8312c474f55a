package logging;

import android.util.Log;

import java.util.Map;

/**
 * Stand-in: the analytics SDK's own logger (the SDK is not served; the tree holds pieces of it,
 * e.g. app.network.info.NetworkInfoDeserializer, which hand it to app.support.AppHelpers' log
 * helpers). Messages go to the Android log under the SDK's tag.
 */
public class InternalLogger {
    public final String tag;

    public InternalLogger(String tag) {
        this.tag = tag;
    }

    /**
     * The low three bits of level are the android.util.Log priority (AppHelpers passes 35, 37, 38
     * for debug, warn, error); the higher bits name the SDK's log targets, which this stand-in does
     * not route. The attributes are appended to the line.
     */
    public static void log(InternalLogger logger, int level, String message, Throwable error,
            Map<String, Object> attributes) {
        String line = attributes == null || attributes.isEmpty() ? message : message + " " + attributes;
        if (error != null) {
            line = line + '\n' + Log.getStackTraceString(error);
        }
        Log.println(level & 7, logger.tag, line);
    }

    /** The monitoring SDK's shorter call (its event-source lookups): level as above, no attributes. */
    public static void log(InternalLogger logger, String message, Throwable error, int level) {
        log(logger, level, message, error, null);
    }
}
