/*
 * Runs message sync work for one channel. Sync requests are queued with addParams. When the queue
 * is not empty, runChannelSync starts a change logs sync on a short-lived executor, then blocks
 * until a message sync task finishes on the runner's own single-thread executor. The change logs
 * sync reads its start point and token through a provider built in the constructor. That provider
 * prefers the cached message chunk and falls back to the context's changelog base time. dispose
 * clears the queue, stops both syncs and shuts the executor down.
 */
package app.db.message;

import androidx.camera.core.StringBuilderFactory;
import app.callbacks.ChangeLogsSyncTask;
import app.sync.ChangeLogsProvider;
import app.channel.BaseChannel;
import app.channel.ChannelCache;
import app.channel.GroupChannel;
import app.channel2.ChannelManager;
import kotlin.jvm.internal.Intrinsics;
import app.concurrent.TimeHelper;
import app.context2.SyncContext;
import app.message.filter.FilterOptions;
import app.filter2.MessageChangeLogsParams;
import app.log2.LogTag;
import app.log2.Logger2;
import app.message.model.ReplyType;
import app.sync.BaseChangeLogsSync;
import app.sync.MessageChangeLogsSync;
import app.sync.MessageSync;
import app.sync.SyncRequest;
import app.threads.NamedThreadFactory;
import com.facebook.bolts.MessageSyncTask;
import com.sendbird.android.internal.message.MessageSyncManagerImpl;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;

public final class MessageSyncRunner {
    public final SyncContext context;
    public final ChannelManager channelManager;
    public final BaseChannel channel;
    /**
     * Change logs token shared with the provider below; it starts as the same value that
     * clearToken later restores.
     */
    public final AtomicReference<String> tokenRef;
    /**
     * Single thread, so message sync tasks for this channel run one at a time.
     */
    public final ExecutorService executor;
    /**
     * Pending sync requests; addParams and dispose touch it under this object's lock.
     */
    public final ArrayList paramsQueue;
    public MessageSync runningMessageSync;
    public final MessageChangeLogsSync changeLogsSync;
    public MessageSyncManagerImpl.BaseMessageSyncManagerChangeLogsHandler<GroupChannel> changeLogsHandler;

    public MessageSyncRunner(SyncContext syncContext, ChannelManager channelManager, BaseChannel baseChannel) {
        Intrinsics.checkNotNullParameter(syncContext, "context");
        Intrinsics.checkNotNullParameter(channelManager, "channelManager");
        Intrinsics.checkNotNullParameter(baseChannel, "channel");
        this.context = syncContext;
        this.channelManager = channelManager;
        this.channel = baseChannel;
        this.tokenRef = new AtomicReference<>("");
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("msw-we"));
        Intrinsics.checkNotNullExpressionValue(newSingleThreadExecutor, "newSingleThreadExecutor(\u2026actory(threadNamePrefix))");
        this.executor = newSingleThreadExecutor;
        this.paramsQueue = new ArrayList();
        final SyncContext context = this.context;
        final ChannelManager channelManager2 = this.channelManager;
        // Change logs are requested with FilterOptions built from four true flags and
        // ReplyType.ALL.
        MessageChangeLogsParams params = new MessageChangeLogsParams(new FilterOptions(true, true, true, true), ReplyType.ALL);
        ChangeLogsProvider changeLogsProvider = new ChangeLogsProvider() {
            @Override
            public final Long getMinUpdatedAt() {
                // Start point is the cached chunk's startSeq when the channel has a chunk,
                // otherwise the context's changelogBaseTs.
                MessageChunk chunk = (MessageChunk) ChannelCache.withChannel(MessageSyncRunner.this.channel, ChannelChunkTsSelector.instance);
                LogTag tag = LogTag.MESSAGE_SYNC;
                Logger2.info(tag, Intrinsics.stringPlus("chunk: ", chunk));
                if (chunk != null) {
                    return chunk.startSeq;
                }
                Logger2.info(tag, Intrinsics.stringPlus("changelogBaseTs=", MessageSyncRunner.this.context.changelogBaseTs));
                return MessageSyncRunner.this.context.changelogBaseTs;
            }

            @Override
            public final void clearToken() {
                MessageSyncRunner.this.tokenRef.set("");
            }

            @Override
            public final String getToken() {
                return MessageSyncRunner.this.tokenRef.get();
            }

            @Override
            public final Long getDefaultTimestamp() {
                return ChangeLogsProvider.DefaultImpls.getDefaultTimestamp(this);
            }
        };
        MessageChangeLogsSync messageChangeLogsSync = new MessageChangeLogsSync(context, channelManager2, baseChannel, params, changeLogsProvider);
        this.changeLogsSync = messageChangeLogsSync;
    }

    /**
     * Only appends the request; nothing starts until runChannelSync is called.
     */
    public final synchronized void addParams(SyncRequest params) {
        Intrinsics.checkNotNullParameter(params, "params");
        Logger2.debug("add(" + params + "). current count: " + paramsQueue.size());
        paramsQueue.add(params);
    }

    /**
     * The queue is emptied first, so a later runChannelSync finds no work. Both syncs are then
     * stopped, and shutdownNow interrupts whatever task the executor is running.
     */
    public final synchronized void dispose() {
        Logger2.debug(Intrinsics.stringPlus("dispose(). runningMessageSync=", runningMessageSync));
        paramsQueue.clear();
        Logger2.debug(">> MessageSyncRunner::stopChangelogsSync()");
        changeLogsSync.stop();
        BaseChangeLogsSync runningSync = runningMessageSync;
        if (runningSync != null) {
            runningSync.stop();
        }
        executor.shutdownNow();
    }

    public final void runChannelSync() throws Exception {
        Logger2.verbose(StringBuilderFactory.create("run(").append(getChannelUrl()).append("). sync count: ").append(paramsQueue.size()).toString());
        // With no queued requests nothing starts, not even the change logs sync.
        if (!(!paramsQueue.isEmpty())) {
            return;
        }
        MessageSyncTask task = new MessageSyncTask(this, 1);
        ChangeLogsSyncTask messageChangeLogsSyncTask = new ChangeLogsSyncTask(this, 2);
        ExecutorService service = executor;
        // If the runner's executor is no longer active, neither task is started.
        if (!TimeHelper.isServiceActive(service)) {
            return;
        }
        Logger2.debug(StringBuilderFactory.create("MessageSyncRunner:startChangeLogsSync(").append(channel.getUrl()).append(')').toString());
        // A fresh single-thread executor is made for each run. Calling shutdown right after submit
        // lets the submitted change logs task finish while refusing further work.
        ExecutorService changeLogService = Executors.newSingleThreadExecutor(new NamedThreadFactory("msm-clse"));
        Intrinsics.checkNotNullExpressionValue(changeLogService, "newSingleThreadExecutor(\u2026actory(threadNamePrefix))");
        try {
            changeLogService.submit(messageChangeLogsSyncTask);
        } catch (Exception e) {
            // A failed submission is only logged; the message sync below still runs.
            Logger2.debug("submit changelogsSync for " + channel.getUrl() + " error: " + android.util.Log.getStackTraceString(e) + ".");
        } finally {
            changeLogService.shutdown();
        }
        // get() blocks the caller until the message sync task ends. It rethrows the task's failure
        // as ExecutionException, or throws InterruptedException if the wait is interrupted, so the
        // calling worker sees both.
        service.submit(task).get();
        Logger2.debug("MessageSyncRunner run(" + getChannelUrl() + ") done.");
    }

    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("MessageSyncRunner(channelUrl='").append(getChannelUrl()).append("', messageSyncParamsQueue=");
        sb.append(paramsQueue);
        sb.append(", runningMessageSync=");
        sb.append(runningMessageSync);
        sb.append(", changeLogsSync=");
        sb.append(changeLogsSync).append(')');
        String sb2 = sb.toString();
        return sb2;
    }

    public final String getChannelUrl() {
        String url = channel.getUrl();
        return url;
    }
}
