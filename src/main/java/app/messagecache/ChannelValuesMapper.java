/*
 * Fills a caller-supplied ContentValues with one group channel's columns, using the column names
 * of the channel table that DbHelper creates. It is a one-argument Kotlin function. invoke casts
 * its argument to GroupChannel, writes each column into the shared values object, and returns
 * Unit, so the result lives only in the filled map.
 */
package app.messagecache;

import android.content.ContentValues;

import app.channel.GroupChannel;
import app.db.message.MessageChunk;
import app.message.model.BaseMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelValuesMapper extends Lambda implements Function1 {
    public final ContentValues values;
    /**
     * Every invoke writes into this same ContentValues, and put replaces existing keys, so the map
     * holds the columns of the most recently mapped channel.
     */
    public ChannelValuesMapper(final ContentValues values) {
        super(1);
        this.values = values;
    }

    @Override
    public Object invoke(final Object o) {
        final GroupChannel gc = (GroupChannel) o;

        values.put("channel_url", gc.getUrl());
        values.put("created_at", gc.getCreatedAt());
        // Booleans are stored as the integers 1 or 0, matching the INTEGER DEFAULT 0 columns of
        // the channel table.
        values.put("has_last_message", gc.getLastMessage() != null ? 1 : 0);
        gc.commitChanges();
        values.put("is_frozen", gc.getFrozen() ? 1 : 0);
        values.put("is_super", gc.isSuper ? 1 : 0);
        values.put("is_broadcast", gc.isBroadcast ? 1 : 0);
        values.put("is_exclusive", gc.isExclusive ? 1 : 0);
        values.put("is_public", gc.isPublic ? 1 : 0);
        values.put("custom_type", gc.getCustomType());
        values.put("member_count", gc.getMemberCount());
        values.put("member_state", gc.getMemberState().getValue());
        values.put("channel_name", gc.getName());
        // Falls back to the channel's creation time when there is no last message timestamp
        final BaseMessage lastMessage = gc.getLastMessage();
        final Long lastMessageTs = lastMessage == null ? null : lastMessage.createdAt;
        values.put("last_message_ts", lastMessageTs == null ? gc.getCreatedAt() : lastMessageTs.longValue());
        MessageChunk range = gc.getMessageChunk();
        // Without a message chunk, both range bounds are stored as 0 and prev done as 0. A chunk
        // with startSeq 10, endSeq 50 and prevSyncDone true stores 10, 50 and 1.
        values.put("synced_range_oldest", range == null ? 0L : range.startSeq);
        range = gc.getMessageChunk();
        values.put("synced_range_latest", range == null ? 0L : range.endSeq);
        range = gc.getMessageChunk();
        values.put("synced_range_prev_done", range != null && range.prevSyncDone ? 1 : 0);

        return Unit.INSTANCE;
    }
}
