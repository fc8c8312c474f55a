/*
 * A callback applied to a GroupChannel that clears a caller-owned boolean flag when the channel's
 * message chunk contains the stored timestamp. The flag is a BooleanRef, so the caller sees the
 * change after the call. The flag is only ever set to false here, never back to true.
 */
package app.sync;

import kotlin.jvm.functions.Function1;

import app.channel.GroupChannel;
import app.db.message.MessageChunk;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class GroupChannelHasMoreReset extends Lambda implements Function1 {
    public final long timestamp;
    public final BooleanRef hasMore;

    public GroupChannelHasMoreReset(long timestamp, BooleanRef hasMore) {
        super(1);

        this.timestamp = timestamp;
        this.hasMore = hasMore;
    }

    @Override
    public final Object invoke(Object o) {
        GroupChannel groupChannel = (GroupChannel)o;

        MessageChunk chunk = groupChannel.getMessageChunk();
        // A channel with no chunk leaves the flag as it was.
        if (chunk != null && chunk.contains(timestamp)) {
            hasMore.element = false;
        }
        return Unit.INSTANCE;
    }
}
