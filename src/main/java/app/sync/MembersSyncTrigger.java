/*
 * A sync request that carries a channel, its trigger and a list of message chunks held in the
 * members field.
 */
package app.sync;

import app.channel.BaseChannel;
import app.db.message.MessageChunk;

import java.util.List;

public final class MembersSyncTrigger extends SyncRequest {
    public final List<MessageChunk> members;

    public MembersSyncTrigger(BaseChannel channel, SyncTrigger trigger, List<MessageChunk> members) {
        super(channel, trigger);

        // The list is kept as passed, without a copy, so later changes by the caller show through.
        this.members = members;
    }
}
