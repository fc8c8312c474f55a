/*
 * The common base for sync requests, pairing the channel to sync with the trigger that caused the
 * request. Subclasses add their own parameters.
 */
package app.sync;

import app.channel.BaseChannel;

public abstract class SyncRequest {
    public final BaseChannel channel;
    public final SyncTrigger trigger;

    public SyncRequest(BaseChannel channel, SyncTrigger trigger) {
        this.channel = channel;
        this.trigger = trigger;
    }
}
