/*
 * Stand-in for com.adjust.sdk.Adjust of the Adjust attribution SDK, which no registry here serves.
 * Written for this project, with the calls the app makes: it keeps the tracked events' tokens,
 * the session callback parameters and whether a session is in the foreground, in memory, instead
 * of sending them to the attribution service.
 */
package com.adjust.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Adjust {
    private static final List<String> TRACKED = Collections.synchronizedList(new ArrayList<>());
    private static final Map<String, String> SESSION_PARAMETERS = Collections.synchronizedMap(new LinkedHashMap<>());
    private static volatile boolean resumed;

    private Adjust() {
    }

    public static void trackEvent(AdjustEvent event) {
        TRACKED.add(event.getEventToken());
    }

    public static void addSessionCallbackParameter(String key, String value) {
        SESSION_PARAMETERS.put(key, value);
    }

    public static void removeSessionCallbackParameter(String key) {
        SESSION_PARAMETERS.remove(key);
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** The device's Adjust id; none before the service has answered, as here. */
    public static String getAdid() {
        return null;
    }

    /** The tokens of the events tracked so far, in order. */
    public static List<String> trackedEvents() {
        return new ArrayList<>(TRACKED);
    }

    public static Map<String, String> sessionCallbackParameters() {
        return new LinkedHashMap<>(SESSION_PARAMETERS);
    }

    public static boolean isResumed() {
        return resumed;
    }

    public static void reset() {
        TRACKED.clear();
        SESSION_PARAMETERS.clear();
        resumed = false;
    }
}
