// Stand-in for the chat SDK's (not served) message sync manager: one MessageSyncRunner a channel
// collects the sync requests (e.g. the chunks a huge-gap check found continuous) and waits in a
// queue; a few workers (SyncWorker) take the runners in turn and run their message and changelog
// syncs while the client syncs (SyncContext.isSyncEnabled); lifecycle callbacks hear when a worker
// starts and ends a runner.
package com.sendbird.android.internal.message

import app.channel2.ChannelManager
import app.context2.SyncContext
import app.db.message.MessageSyncRunner
import app.db.message.SyncController
import app.db.message.SyncWorker
import app.log2.LogTag
import app.log2.Logger2
import app.subscription.SubscriberRegistry
import app.sync.SyncRequest
import app.threads.NamedThreadFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue

class MessageSyncManagerImpl(
    @JvmField val context: SyncContext,
    private val channelManager: ChannelManager
) : SyncController {
    /** Told when a worker starts and ends a channel's runner. */
    interface MessageSyncLifecycleCallback {
        fun onSyncStarted()
        fun onSyncFinished()
    }

    /** Told when a channel's changelog sync brought a page (the runner's channel changed). */
    fun interface BaseMessageSyncManagerChangeLogsHandler<T> {
        fun onChangeLogsReceived()
    }

    /** The runners waiting for a worker, at most once each. */
    @JvmField val runnerQueue = LinkedBlockingQueue<MessageSyncRunner>()
    /** The runners a worker is running, by channel url. */
    @JvmField val runningRunners: MutableMap<String, MessageSyncRunner> = ConcurrentHashMap()
    @JvmField val lifecycleBroadcaster = SubscriberRegistry<MessageSyncLifecycleCallback>(false)
    private val runners = ConcurrentHashMap<String, MessageSyncRunner>()
    @Volatile private var workers: ExecutorService? = null

    /**
     * Adds the request to its channel's runner and queues the runner unless it waits already: a running
     * one may have found its requests done just before this one came, so it runs again after.
     */
    @Synchronized
    override fun run(messageSyncParams: SyncRequest) {
        val channel = messageSyncParams.channel
        Logger2.info(LogTag.MESSAGE_SYNC, "run(${channel.url}, ${messageSyncParams.trigger})")
        val runner = runners.getOrPut(channel.url) { MessageSyncRunner(context, channelManager, channel) }
        runner.addParams(messageSyncParams)
        if (!runnerQueue.contains(runner)) {
            runnerQueue.offer(runner)
        }
    }

    @Synchronized
    override fun dispose(str: String) {
        runners.remove(str)?.let { runner ->
            runnerQueue.remove(runner)
            runner.dispose()
        }
    }

    override fun dispose(collection: Collection<String>) {
        collection.forEach { dispose(it) }
    }

    override fun startMessageSync() {
        startMessageSync(DEFAULT_WORKER_COUNT)
    }

    /** Starts the workers (once; again after a stop) if the client syncs. */
    @Synchronized
    override fun startMessageSync(i: Int) {
        if (!context.isSyncEnabled() || workers != null) return
        Logger2.info(LogTag.MESSAGE_SYNC, "startMessageSync($i)")
        val executor = Executors.newFixedThreadPool(i, NamedThreadFactory("msm-w"))
        workers = executor
        for (index in 0 until i) {
            executor.submit(SyncWorker(this, index, executor))
        }
    }

    /** Stops the workers and drops every runner with its queued requests. */
    @Synchronized
    override fun stopMessageSync() {
        Logger2.info(LogTag.MESSAGE_SYNC, "stopMessageSync()")
        workers?.shutdownNow()
        workers = null
        runnerQueue.clear()
        runners.values.forEach { it.dispose() }
        runners.clear()
        runningRunners.clear()
    }

    companion object {
        const val DEFAULT_WORKER_COUNT = 1
    }
}
