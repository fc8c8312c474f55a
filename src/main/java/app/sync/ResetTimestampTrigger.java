/*
 * A sync request that carries one timestamp. Its startTimestamp is always -1, set in the
 * constructor rather than passed in.
 */
package app.sync;

import app.channel.BaseChannel;

public final class ResetTimestampTrigger extends SyncRequest {
    public final long startTimestamp; // -1
    public final long timestamp;

    public ResetTimestampTrigger(BaseChannel channel, SyncTrigger trigger, long timestamp) {
        super(channel, trigger);

        this.startTimestamp = -1;
        this.timestamp = timestamp;
    }
}
