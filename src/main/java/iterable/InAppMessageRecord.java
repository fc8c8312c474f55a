/*
 * Holds one in-app message record in public mutable fields: identity, timing values in epoch
 * milliseconds, state flags, content and action type. One constructor restores a record with every
 * field given; the other creates a fresh message with generated identity and current timestamps.
 */
package iterable;

import java.util.Date;
import java.util.UUID;

public final class InAppMessageRecord {
    public String id;
    public String name;
    public long createdAt;
    public long startTime;
    public long endTime;
    public long lastFetched;
    public long lastUpdated;
    public boolean consumed;
    public boolean saved;
    public boolean hidden;
    public String messageContent;
    public String contentHtml;
    public MessageAction actionType;
    public int type;
    public int priority;

    /**
     * Assigns each parameter directly to its field with no checks, so nulls and any numeric range
     * are kept as given.
     */
    public InAppMessageRecord(String id, String name, int type, long createdAt, long startTime, long endTime, long lastUpdated,
                              long lastFetched, boolean consumed, boolean saved, boolean hidden, String messageContent,
                              String contentHtml, MessageAction actionType, int priority) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.createdAt = createdAt;
        this.startTime = startTime;
        this.endTime = endTime;
        this.lastUpdated = lastUpdated;
        this.lastFetched = lastFetched;
        this.consumed = consumed;
        this.saved = saved;
        this.hidden = hidden;
        this.messageContent = messageContent;
        this.contentHtml = contentHtml;
        this.actionType = actionType;
        this.priority = priority;
    }

    /**
     * Fields not set here keep Java defaults: type, priority, startTime and endTime are 0, the
     * three flags are false, and contentHtml is null.
     */
    public InAppMessageRecord(String name, MessageAction actionType, String messageContent) {
        //create a new message
        this.id = UUID.randomUUID().toString();
        this.name = name;
        // Each timestamp comes from its own Date call, so the three values may differ by a
        // millisecond or more.
        this.createdAt = new Date().getTime();
        this.lastUpdated = new Date().getTime();
        this.lastFetched = new Date().getTime();
        this.messageContent = messageContent;
        this.actionType = actionType;
    }
}
