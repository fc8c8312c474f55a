/*
 * Plain mutable holder for one timed event within a session, with free-form string properties.
 */
package app.sync.model;

import java.util.Map;

public final class EventRecord {
    public long id;
    public String sessionId;
    public String eventName;
    public long startTime;
    public long endTime;
    public long durationMs;
    public Map<String, String> properties;
}
