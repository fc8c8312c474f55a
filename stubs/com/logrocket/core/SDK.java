/*
 * Stand-in for com.logrocket.core.SDK of the LogRocket session-replay SDK, which no registry here
 * serves. Written for this project: track keeps each custom event's name in memory, in order,
 * instead of sending it with a recorded session.
 */
package com.logrocket.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SDK {
    private static final List<String> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private SDK() {
    }

    public static void track(CustomEventBuilder builder) {
        EVENTS.add(builder.getEventName());
    }

    public static List<String> trackedEvents() {
        return new ArrayList<>(EVENTS);
    }

    public static void reset() {
        EVENTS.clear();
    }
}
