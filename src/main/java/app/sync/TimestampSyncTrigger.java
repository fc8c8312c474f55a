/*
 * A sync request anchored at one timestamp. The constructor fixes limit and maxCount at 1, and
 * callers cannot choose other values.
 */
package app.sync;

import app.channel.BaseChannel;

public final class TimestampSyncTrigger extends SyncRequest {
    public final long timestamp;
    public final int limit; // 1
    public final int maxCount; // 1

    public TimestampSyncTrigger(BaseChannel channel, SyncTrigger trigger, long timestamp) {
        super(channel, trigger);

        this.timestamp = timestamp;
        this.limit = 1; // 1
        this.maxCount = 1; // 1
    }
}
