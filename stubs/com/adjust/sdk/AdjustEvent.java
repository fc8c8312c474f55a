/*
 * Stand-in for com.adjust.sdk.AdjustEvent of the Adjust attribution SDK, which no registry here
 * serves. Written for this project: an event named by its dashboard token.
 */
package com.adjust.sdk;

public class AdjustEvent {
    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public String getEventToken() {
        return eventToken;
    }
}
