/*
 * Extends a group channel's cached message chunk outward within the bounds given at construction.
 * It syncs messages after the chunk's end sequence, then before its start sequence. run reads the
 * chunk through ChannelCache.withChannel, marking the sync RUNNING inside that lookup, and
 * disposes at once when the channel has no chunk. A failed sync is wrapped with code 0 and leaves
 * the state DISPOSED. A finished sync sets DONE and logs the chunk as it stands afterward.
 */
package app.sync;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.functions.Function1;

import app.channel.BaseChannel;
import app.channel.ChannelCache;
import app.channel.GroupChannel;

import app.db.message.MessageChunk;

import com.sendbird.android.exception.SendbirdException;

import app.context2.SyncContext;

import app.log2.LogTag;
import app.log2.Logger2;

import app.channel2.ChannelManager;

import app.util.LoopBound;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ExtendMessageChunkSync extends MessageSync {
    public ExtendMessageChunkSync(SyncContext context, ChannelManager channelManager, BaseChannel baseChannel, LoopBound loopBound, LoopBound loopBound2) {
        // Passes both bounds through, with fixed -1L and 100 for the other MessageSync parameters.
        super(context, channelManager, baseChannel, -1L, loopBound, loopBound2, 100);
    }

    @Override
    public final String getTag() {
        String name = Reflection.getOrCreateKotlinClass(ExtendMessageChunkSync.class).getSimpleName();
        return name == null ? "" : name;
    }

    @Override
    public final String toString() {
        StringBuilder w5 = StringBuilderFactory.create("ExtendMessageChunkSync(tag='");
        w5.append(getTag());
        w5.append("') ");
        w5.append(super.toString());
        return w5.toString();
    }

    @Override
    public final synchronized void run(BaseChangeLogsSync.ChangeLogsListener<MessageSyncResult> listener) throws SendbirdException {
        this.listener = null;
        // Marks the sync as running and returns the group channel's current chunk.
        final class ChunkLookup extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object o) {
                GroupChannel groupChannel = (GroupChannel) o;
                Logger2.INSTANCE.logWithTag(LogTag.MESSAGE_SYNC,
                        StringBuilderFactory.create("MessageChunkExtendSync:run. ").append(ExtendMessageChunkSync.this.channel.getUrl()).append(". chunk: ").append(groupChannel.getMessageChunk())
                        .append(", super: ").append(groupChannel.isSuper).toString());
                ExtendMessageChunkSync.this.setState(BaseChangeLogsSync.SyncState.RUNNING);
                groupChannel.commitChanges();
                return groupChannel.getMessageChunk();
            }

            public ChunkLookup() {
                super(1);
            }
        }
        // RUNNING is set inside the lookup, before the returned chunk is checked for null.
        MessageChunk messageChunk = (MessageChunk) ChannelCache.withChannel(channel, new ChunkLookup());
        // A channel with no chunk has nothing to extend, so the sync ends disposed without calling
        // syncInDirection.
        if (messageChunk == null) {
            Logger2.INSTANCE.logWithTag(LogTag.MESSAGE_SYNC, "chunk doesn't exist");
            setState(BaseChangeLogsSync.SyncState.DISPOSED);
            return;
        }
        SendbirdException failure;
        syncFailed: {
            try {
                try {
                    Logger2.INSTANCE.logWithTag(LogTag.MESSAGE_SYNC, "extending the chunk " + messageChunk + " until [" + this.prevBound + ", " + this.nextBound + "]");
                    // Forward from the chunk end first, then backward from its start; a failure in
                    // the first skips the second.
                    syncInDirection(MessageSync.Direction.NEXT, messageChunk.endSeq, true);
                    syncInDirection(MessageSync.Direction.PREV, messageChunk.startSeq, true);
                } catch (Exception e) {
                    // Any Exception, SendbirdException or not, is wrapped with code 0 and leaves
                    // the labeled block, skipping the DONE path.
                    failure = new SendbirdException(e, 0);
                    break syncFailed;
                }
            } catch (Throwable th2) {
                setState(BaseChangeLogsSync.SyncState.DONE);
                throw th2;
            }
            setState(BaseChangeLogsSync.SyncState.DONE);
            // The chunk is read again after syncing, so the log shows it after both directions
            // ran.
            Logger2.INSTANCE.logWithTag(LogTag.MESSAGE_SYNC, "sync done for " + this.channel.getUrl() + ". final messageChunk: "
                    + String.valueOf((Object) ChannelCache.withChannel(this.channel, MessageChunkValueExtractor.instance)));
            return;
        }
        setState(BaseChangeLogsSync.SyncState.DISPOSED);
        throw failure;
    }
}
