/*
 * Stand-in for com.logrocket.core.CustomEventBuilder of the LogRocket session-replay SDK, which no
 * registry here serves. Written for this project: a custom event with its name.
 */
package com.logrocket.core;

public class CustomEventBuilder {
    private final String eventName;

    public CustomEventBuilder(String eventName) {
        this.eventName = eventName;
    }

    public String getEventName() {
        return eventName;
    }
}
