/*
 * Loop run by one numbered sync worker on the given executor. While that executor is active and
 * sync is enabled, it takes the next MessageSyncRunner from the manager's queue and records it in
 * runningRunners under its channel URL. It then broadcasts a start, runs the channel sync, removes
 * the runner and broadcasts a finish. The manager object is the lock for both registration and
 * removal, so map updates and broadcasts stay paired.
 */
package app.db.message;

import kotlin.jvm.internal.Intrinsics;
import app.concurrent.TimeHelper;
import kotlin.jvm.internal.Ref.ObjectRef;
import app.log2.LogTag;
import app.log2.Logger2;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.internal.message.MessageSyncManagerImpl;

import java.util.concurrent.ExecutorService;

public final class SyncWorker implements Runnable {
    public final MessageSyncManagerImpl manager;
    public final int workerIndex;
    public final ExecutorService executor;

    public SyncWorker(MessageSyncManagerImpl messageSyncManagerImpl, int i, ExecutorService executorService) {
        this.manager = messageSyncManagerImpl;
        this.workerIndex = i;
        this.executor = executorService;
    }

    @Override
    public final void run() {
        MessageSyncManagerImpl syncManager = this.manager;
        int i = this.workerIndex;
        ExecutorService executorService = this.executor;
        Intrinsics.checkNotNullParameter(syncManager, "this$0");
        Intrinsics.checkNotNullParameter(executorService, "$it");
        Logger2.info(LogTag.MESSAGE_SYNC, Intrinsics.stringPlus(Intrinsics.stringPlus("running worker#", Integer.valueOf(i)), "."));
        // Both conditions are checked only between runners, so a shutdown takes effect after the
        // current sync returns or its wait is interrupted.
        while (TimeHelper.isServiceActive(executorService) && syncManager.context.isSyncEnabled()) {
            // Fresh refs on each pass, so an error or runner from an earlier pass never leaks into
            // this pass's finish broadcast.
            ObjectRef<SendbirdException> taskRef2 = new ObjectRef<>();
            ObjectRef<MessageSyncRunner> messageSyncRunnerRef = new ObjectRef<>();
            LogTag tag = LogTag.MESSAGE_SYNC;
            Logger2.info(tag, "worker#" + i + " waiting...");
            try {
                try {
                    messageSyncRunnerRef.element = syncManager.runnerQueue.take();
                    Logger2.info(tag, "worker#" + i + " take " + messageSyncRunnerRef.element + ", remaining queueSize: " + syncManager.runnerQueue.size());
                    synchronized (syncManager) {
                        syncManager.runningRunners.put(messageSyncRunnerRef.element.getChannelUrl(), messageSyncRunnerRef.element);
                        // The start broadcast receives the ref itself, not the runner value it
                        // holds.
                        syncManager.lifecycleBroadcaster.broadcast(new WorkerStartedBroadcast(i, messageSyncRunnerRef));
                    }
                    Logger2.info(tag, "worker#" + i + " run SyncRunner " + messageSyncRunnerRef.element);
                    messageSyncRunnerRef.element.runChannelSync();
                    Logger2.info(tag, "worker#" + i + " run done for " + messageSyncRunnerRef.element);
                } catch (Exception e) {
                    Logger2.info(LogTag.MESSAGE_SYNC, "worker#" + i + " interrupted " + messageSyncRunnerRef.element);
                    taskRef2.element = new SendbirdException(e, 0);
                }
            } catch (Throwable th) {
                MessageSyncRunner messageSyncRunner2 = messageSyncRunnerRef.element;
                if (messageSyncRunner2 != null) {
                    synchronized (syncManager) {
                        syncManager.runningRunners.remove(messageSyncRunner2.getChannelUrl());
                        syncManager.lifecycleBroadcaster.broadcast(new WorkerFinishedBroadcast(i, messageSyncRunner2, taskRef2));
                    }
                }
                throw th;
            }
            MessageSyncRunner messageSyncRunner = messageSyncRunnerRef.element;
            // A null runner means take() itself failed, so nothing was registered and no finish is
            // broadcast.
            if (messageSyncRunner != null) {
                synchronized (syncManager) {
                    syncManager.runningRunners.remove(messageSyncRunner.getChannelUrl());
                    syncManager.lifecycleBroadcaster.broadcast(new WorkerFinishedBroadcast(i, messageSyncRunner, taskRef2));
                }
            }
        }
        Logger2.info(LogTag.MESSAGE_SYNC, Intrinsics.stringPlus("finished worker#", Integer.valueOf(i)));
    }
}
