package com.facebook.bolts;

import app.channel.ChannelCache;
import app.db.message.ChunkCacheUpdater;
import app.db.message.MessageSyncRunner;
import app.log2.LogTag;
import app.log2.Logger2;
import app.sync.CreateMessageChunkSync;
import app.sync.ExtendMessageChunkSync;
import app.sync.MembersSyncTrigger;
import app.sync.MessageSync;
import app.sync.ResetTimestampTrigger;
import app.sync.SyncRequest;
import app.sync.TimestampSyncTrigger;
import app.util.LoopBound;
import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Callable;

/**
 * Stand-in for the chat SDK's (not served) message-sync task of a MessageSyncRunner (kind 1, the
 * only kind the tree creates): on the runner's executor it takes the runner's queued sync requests
 * in order and runs each on the channel's cached message chunk: a request anchored at one
 * timestamp creates (or reuses) the chunk around it, one with a target timestamp extends the
 * current chunk up to it, and a list of chunks a huge-gap check found continuous is merged into
 * the channel (ChunkCacheUpdater). A failure ends the task and reaches the worker through the
 * future.
 */
public final class MessageSyncTask implements Callable<Object> {
    public final MessageSyncRunner runner;
    public final int kind;

    public MessageSyncTask(MessageSyncRunner runner, int kind) {
        Intrinsics.checkNotNullParameter(runner, "runner");
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public final Object call() throws Exception {
        MessageSyncRunner runner = this.runner;
        while (true) {
            SyncRequest params;
            synchronized (runner) {
                if (runner.paramsQueue.isEmpty()) {
                    return null;
                }
                params = (SyncRequest) runner.paramsQueue.remove(0);
            }
            Logger2.info(LogTag.MESSAGE_SYNC, "run message sync for " + runner.getChannelUrl() + ": " + params);
            MessageSync sync;
            if (params instanceof TimestampSyncTrigger) {
                TimestampSyncTrigger request = (TimestampSyncTrigger) params;
                sync = new CreateMessageChunkSync(runner.context, runner.channelManager, runner.channel, request.timestamp,
                        new LoopBound.Success<>(request.limit), new LoopBound.Success<>(request.maxCount));
            } else if (params instanceof ResetTimestampTrigger) {
                ResetTimestampTrigger request = (ResetTimestampTrigger) params;
                sync = new ExtendMessageChunkSync(runner.context, runner.channelManager, runner.channel,
                        new LoopBound.ChangelogTimestamp<>(request.startTimestamp), new LoopBound.ChangelogTimestamp<>(request.timestamp));
            } else if (params instanceof MembersSyncTrigger) {
                ChannelCache.withChannel(runner.channel, new ChunkCacheUpdater(params, runner));
                continue;
            } else {
                continue;
            }
            runner.runningMessageSync = sync;
            try {
                // The chunk syncs report no pages, so the listener does nothing.
                sync.run(result -> { });
            } finally {
                runner.runningMessageSync = null;
            }
        }
    }
}
