/*
 * Builds and wires the chat runtime around one shared SyncContext: it picks the API host, creates
 * the HTTP dispatcher, command handler, request queue, channel manager and stat collector, then
 * subscribes them and itself to the event dispatcher. Network and foreground changes update flags
 * on the context and are forwarded to the current ConnectionStateManager on that manager's own
 * executor. Connection state events start or stop the local caching jobs, which load the database
 * into memory, run channel and message sync and drive the auto resender. The destroy method tears
 * all of this down, ending with the executor shutdown and closing the message database.
 */
package app.context2

import android.util.Log
import app.channel2.ChannelManager
import app.channel.OpenChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.SessionManager
import command.Command as ChatEvent
import command.CommandParser
import app.connection.ConnectionStateManager
import app.notification.ChatCore
import app.messagecache.CacheMode
import app.messagecache.MessageUpsertResult
import app.messagecache.SqliteMessageDatabase
import dispatch.EventDispatcher
import dispatch.EventListener
import app.connection.events.ConnectEvent
import app.connection.events.ConnectedEvent
import app.connection.events.StateChangeEvent
import app.connection.events.InternalDisconnectEvent
import app.connection.events.ExternalDisconnectEvent
import app.connection.events.IdleEvent
import app.connection.events.LogoutEvent
import app.connection.events.ReconnectingEvent
import app.concurrent.TimeHelper
import app.handler.ConnectionHandler
import app.notification.callbacks.UserCallback
import com.google.gson.JsonObject
import app.network.ApplicationStateHandler
import app.network.ApplicationStateListener
import app.subscription.SubscriberRegistry
import app.network.NetworkListener
import app.network.NetworkReceiver
import localcache.LocalCacheStatHolder
import app.log2.LogTag
import app.log2.Logger2
import app.message.model.BaseMessage
import pushhelper.ConnectionPolicy
import chat.response.PreferenceStore
import sendbird.request.SendbirdRequestQueue as RequestQueueImpl
import app.chat.events.UnreadCountPublisher
import app.network.stats.StatsUploadRequest
import resend.MessageUpsertBatch
import app.websocket.WebSocketClient as RequestRouter
import app.socket.ConnectionCommandHandler
import app.socket.HttpRequestDispatcher
import app.stat.BaseStat
import app.stat.LocalCacheStat
import app.stat.StatCollector
import app.connection.state.ConnectingState
import app.threads.NamedThreadFactory
import channel.member.CurrentUser
import app.util.CountdownTimer
import util.HostResolver
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future

internal class ChatMain(
    appId: String,
    connectionEvents: NetworkReceiver,
    sessionEvents: ApplicationStateHandler,
    channelSubscriptions: SubscriberRegistry<ConnectionHandler>,
    config: SyncContext,
    observerRegistry: EventDispatcher,
    sessionManager: SessionManager,
    requestHandler: RequestRouter,
    handlerRegistry: UnreadCountPublisher,
    commandParser: CommandParser
) : NetworkListener, ApplicationStateListener, EventListener {
    private val taskScheduler: StatCollector
    /**
     * Stays null until a caller assigns it. Every network and foreground handler below skips its
     * forwarding step when it is null, though the flags on the config are still updated.
     */
    var localCacheManager: ConnectionStateManager? = null
    val channelManager: ChannelManager
    private val dbManager: HttpRequestDispatcher
    private val connectionEvents: NetworkReceiver
    private val sessionEvents: ApplicationStateHandler
    private val channelSubscriptions: SubscriberRegistry<ConnectionHandler>
    @JvmField val config: SyncContext
    private val observerRegistry: EventDispatcher
    private val sessionManager: SessionManager
    private val syncManager: ConnectionCommandHandler
    private val requestHandler: RequestRouter
    private val requestQueue: RequestQueueImpl
    @JvmField val handlerRegistry: UnreadCountPublisher
    /**
     * Single-threaded, so LocalCacheSetup tasks submitted by setupLocalCachingDataAndNotify run
     * one at a time in submission order.
     */
    private val executor: ExecutorService
    @JvmField val pendingCache: SqliteMessageDatabase

    init {
        this.connectionEvents = connectionEvents
        this.sessionEvents = sessionEvents
        this.channelSubscriptions = channelSubscriptions
        this.config = config
        this.observerRegistry = observerRegistry
        this.sessionManager = sessionManager
        this.requestHandler = requestHandler
        this.handlerRegistry = handlerRegistry
        // Flushed stats come back through onStatsFlushed, which sends them through requestQueue.
        taskScheduler = StatCollector(this.config.context, ::onStatsFlushed)
        // A previously stored API host takes precedence over the one derived from the app id
        var apiHost: String? =
            if (!PreferenceStore.INSTANCE.isUninitialized() && PreferenceStore.preferences.contains("KEY_CURRENT_API_HOST")) PreferenceStore.preferences.getString(
                "KEY_CURRENT_API_HOST",
                ""
            ) else null
        // A null host means either the preference store is not initialized or no host was saved by
        // an earlier successful login.
        if (apiHost == null) {
            apiHost = HostResolver.defaultApiHost(appId)
        }
        dbManager = HttpRequestDispatcher(this.config, apiHost, taskScheduler)
        syncManager = ConnectionCommandHandler(
            this.config,
            dbManager,
            this.requestHandler,
            this.observerRegistry,
            commandParser
        )
        // The request queue needs syncManager, and syncManager needs dbManager, so these
        // constructions must stay in this order.
        requestQueue = RequestQueueImpl(this.config, syncManager, sessionManager)
        executor = Executors.newSingleThreadExecutor(NamedThreadFactory("scm-dbt"))
        Logger2.info(LogTag.DB, "No SqlcipherConfig. try initialize plain db")
        pendingCache = SqliteMessageDatabase()
        connectionEvents.listeners.subscribe(this)
        sessionEvents.listeners.subscribe(this)
        // Assigned before ChannelManager and LocalCacheStatHolder are built, because both receive
        // this same config.
        this.config.requestQueue = requestQueue
        channelManager = ChannelManager(this.config, requestQueue, pendingCache, taskScheduler)
        val scheduler = LocalCacheStatHolder(this.config, requestQueue, channelManager)
        this.config.cacheStatHolder = scheduler
        // Records once, at startup, whether local caching is enabled.
        taskScheduler.submit(LocalCacheStat(this.config.useLocalCaching, null, 6))
        observerRegistry.subscribe(requestQueue)
        observerRegistry.subscribe(sessionManager)
        observerRegistry.subscribe(channelManager)
        observerRegistry.subscribe(handlerRegistry)
        observerRegistry.subscribe(taskScheduler)
        // This instance is subscribed to its own dispatcher so onEvent receives connection state
        // events.
        observerRegistry.subscribe(this)
    }

    override fun onNetworkConnected() {
        config.isNetworkDisconnected = false
        val csm = localCacheManager
        if (csm != null) {
            // Runs on the manager's executor, so this callback thread does not block on connection
            // work.
            TimeHelper.executeSafely(csm.executor) { csm.onNetworkConnected() }
        }
    }

    override fun onNetworkDisconnected() {
        config.isNetworkDisconnected = true
        val csm = localCacheManager
        if (csm != null) {
            TimeHelper.executeSafely(csm.executor) { csm.onNetworkDisconnected() }
        }
    }

    override fun onEnterForeground() {
        config.isForeground = true
        val csm = localCacheManager
        if (csm != null) {
            // Cancelling the pending background disconnect means that returning to the foreground
            // within the delay keeps the connection open.
            val reconnectFallback = csm.backgroundDisconnectTimer
            reconnectFallback?.cancel(true)
            csm.backgroundDisconnectTimer = null
            TimeHelper.executeSafely(csm.executor) { csm.onEnterForeground() }
        }
    }

    override fun onEnterBackground() {
        config.isForeground = false
        val csm = localCacheManager
        if (csm != null) {
            // A connect attempt that is still in progress is abandoned as soon as the app goes to
            // the background.
            if (csm.stateRef.get() is ConnectingState) {
                csm.cancelConnecting()
            }
            // The configured delay is shortened by 500 ms. For example, 3000 gives a 2500 ms
            // timer. A delay of 500 or less skips the timer and disconnects right away on the
            // manager's executor.
            val delayMs = csm.context.options.backgroundDisconnectionDelay - 500L
            if (delayMs > 0L) {
                val timer = CountdownTimer("csm-bcd", Math.max(delayMs, 0L)) { csm.disconnectInBackground() }
                csm.backgroundDisconnectTimer = timer
                timer.start()
                return
            }
            TimeHelper.executeSafely(csm.executor) { csm.disconnectInBackground() }
        }
    }

    /**
     * Connects the new manager to the request queue's reconnect hook and to the dispatcher. It
     * does not assign localCacheManager, so forwarding only reaches the manager once a caller
     * stores it there.
     */
    fun createConnectionStateManager(appId: String?): ConnectionStateManager {
        val csm = ConnectionStateManager(config, appId, observerRegistry, requestHandler, handlerRegistry, sessionManager, taskScheduler, channelSubscriptions)
        requestQueue.reconnectIfDisconnected = csm::reconnectIfDisconnected
        observerRegistry.subscribe(csm)
        return csm
    }

    /**
     * MEMORY_ONLY empties the in-memory cache but keeps the database. The executor is shut down
     * before the database is closed; ExecutorService.shutdown lets already queued tasks still run.
     */
    fun destroy() {
        channelSubscriptions.clearAllSubscription(true)
        handlerRegistry.broadcaster.clearAllSubscription(true)
        Logger2.dev("SendbirdChatMain destroy called")
        sessionManager.s(null)
        stopLocalCachingJobs(CacheMode.MEMORY_ONLY)
        destroyCurrentConnectionStateManager()
        channelManager.destroy()
        taskScheduler.destroy()
        syncManager.release()
        observerRegistry.unsubscribe(this)
        connectionEvents.listeners.unsubscribe(this)
        sessionEvents.listeners.unsubscribe(this)
        executor.shutdown()
        pendingCache.close()
    }

    fun destroyCurrentConnectionStateManager() {
        Logger2.debug("destroy CSM: $localCacheManager")
        localCacheManager?.let {
            // Unsubscribing before destroy keeps the dispatcher from delivering events to a
            // manager that has been torn down.
            observerRegistry.unsubscribe(it)
            it.destroy()
        }
        localCacheManager = null
    }

    fun getApplicationStateHandler(): ApplicationStateHandler {
        return sessionEvents
    }

    fun setupLocalCachingDataAndNotify(user: CurrentUser?, apiHost: String?, e: SendbirdException?, handler: UserCallback?) {
        Logger2.dev(">> setupLocalCachingDataAndNotify(). useLocalCaching: %s, e: %s", config.useLocalCaching, Log.getStackTraceString(e))
        // The host is persisted only when both the user and the host are present and the
        // preference store is ready. The constructor then prefers this saved host on the next
        // start.
        if (user != null && apiHost != null && !PreferenceStore.INSTANCE.isUninitialized()) {
            PreferenceStore.preferences.edit().putString("KEY_CURRENT_API_HOST", apiHost).apply()
        }
        // With local caching off, the handler gets the original user and error at once.
        if (!config.useLocalCaching) {
            handler?.onResult(user, e)
            return
        }
        try {
            executor.submit(LocalCacheSetup(this, e, handler, user))
        } catch (err: Exception) {
            // If the submit fails, for example after the executor has shut down, the handler is
            // still called directly, so the caller always receives a result.
            Logger2.logException(err)
            handler?.onResult(user, e)
        }
    }

    /**
     * Only StateChangeEvent subtypes cause work. The completionHandler is called on every path,
     * including events that are ignored.
     */
    override fun onEvent(event: ChatEvent, completionHandler: () -> Unit) {
        if (event is StateChangeEvent) {
            when (event) {
                is LogoutEvent -> {
                    Logger2.debug("handleLogout()")
                    if (localCacheManager != null) {
                        // The session key and user are cleared only when a connection manager
                        // exists, but the caches and preferences are wiped either way.
                        config.sessionKey = ""
                        config.currentUser = null
                        destroyCurrentConnectionStateManager()
                    }
                    // DB_AND_MEMORY removes cached data and pending resends. Clearing all
                    // preferences also drops KEY_CURRENT_API_HOST, so the next construction
                    // derives the host from the app id again.
                    stopLocalCachingJobs(CacheMode.DB_AND_MEMORY)
                    if (!PreferenceStore.INSTANCE.isUninitialized()) {
                        PreferenceStore.preferences.edit().clear().apply()
                    }
                }
                is InternalDisconnectEvent, ExternalDisconnectEvent -> {
                    Logger2.debug("handleDisconnect : " + localCacheManager?.userId)
                    // NONE only halts the auto resender; the memory and database caches survive
                    // for the next connection.
                    stopLocalCachingJobs(CacheMode.NONE)
                }
                is ConnectEvent -> {
                    // A null error lets startLocalCachingJobs go past loading and also start sync
                    // and resending.
                    startLocalCachingJobs(null)
                    // The cache is copied under its lock, so the blocking loads below work on a
                    // snapshot.
                    val openChannelsCopy: List<OpenChannel> = synchronized(OpenChannel.openChannelCache) {
                        OpenChannel.openChannelCache.values.toList()
                    }
                    Logger2.dev("Enter open channels: " + openChannelsCopy.size)
                    // Channels are re-entered only in the foreground. Each one whose load throws
                    // is removed from the cache afterwards. For example, with three cached
                    // channels and one failure, two remain.
                    if (ChatCore.INSTANCE.requireInstance(true).config.isForeground) {
                        val failedChannels: MutableList<OpenChannel> = ArrayList()
                        for (channel in openChannelsCopy) {
                            var success = false
                            try {
                                OpenChannel.loadBlocking(channel)
                                success = true
                            } catch (e: Exception) {
                            }
                            if (!success) {
                                failedChannels.add(channel)
                            }
                        }
                        for (channel in failedChannels) {
                            OpenChannel.removeFromCache(channel.url)
                        }
                    }
                    ConnectionPolicy.refresh()
                }
                is ConnectedEvent -> {
                    ConnectionPolicy.refresh()
                }
                is ReconnectingEvent -> {
                }
                is IdleEvent -> {
                }
                else -> {
                }
            }
        }
        completionHandler()
    }

    /**
     * This does nothing unless local caching is on and the user is not logged out. The flag
     * loadedFromDb makes the database load happen only once until a memory clear resets it. A
     * non-null error still lets that load run but skips sync and resending.
     */
    fun startLocalCachingJobs(error: SendbirdException?) {
        Logger2.debug("startLocalCachingJobs(), exception: " + error + ", useLocalCache: " + config.useLocalCaching + ", isLoggedOut: " + config.isLoggedOut)
        Logger2.dev("startLocalCachingJobs(), exception: " + Log.getStackTraceString(error))
        if (config.useLocalCaching && !config.isLoggedOut) {
            val cacheManager = channelManager
            Logger2.debug("startLocalCachingJobs(), exception: $error")
            Logger2.logException(error)
            if (!cacheManager.loadedFromDb.get()) {
                Logger2.dev("loading from db")
                cacheManager.channelCacheManager.loadAllToMemoryFromDb()
                cacheManager.channelCacheManager.loadAllLocalMessages()
                val ac = cacheManager.autoResender
                // Messages still pending from earlier sessions are queued for resending before the
                // database size is trimmed.
                val pendingMessages: List<BaseMessage> = ac.channelManager.channelCacheManager.loadAllPendingMessages()
                ac.resendQueue.addAll(pendingMessages)
                cacheManager.loadedFromDb.set(true)
                cacheManager.channelCacheManager.reduceDbSizeIfExceedsMaxSize()
            }
            if (error == null) {
                cacheManager.channelCacheManager.startChannelSync()
                cacheManager.channelCacheManager.startMessageSync()
                val ac = cacheManager
                Logger2.dev("startAutoResender() called")
                // Holding the lock on autoResender keeps this from interleaving with
                // stopLocalCachingJobs, which sets resending false under the same lock.
                synchronized(ac.autoResender) {
                    Logger2.instance.debugWithTag(LogTag.AUTO_RESENDER, "onConnected")
                    ac.autoResender.resending.set(true)
                    ac.autoResender.resendHeadAndRepeat()
                }
            }
        }
    }

    /**
     * The auto resender is stopped in every mode. MEMORY_ONLY and DB_AND_MEMORY clear memory and
     * reset loadedFromDb so the next start reloads from the database. DB_ONLY and DB_AND_MEMORY
     * stop sync and clear the database and its settings.
     */
    fun stopLocalCachingJobs(clearCache: CacheMode) {
        Logger2.debug("stopLocalCachingJobs(), clearCache: $clearCache")
        val cacheManager = channelManager
        Logger2.debug("stopLocalCachingJobs() clearCache=$clearCache")
        val ac = cacheManager
        synchronized(ac.autoResender) {
            Logger2.instance.debugWithTag(LogTag.AUTO_RESENDER, "onDisconnected")
            ac.autoResender.resending.set(false)
            // cancel(true) also interrupts resend tasks that are already running.
            for (f in ac.autoResender.pendingResends) {
                (f as Future<*>).cancel(true)
            }
            ac.autoResender.pendingResends.clear()
        }
        if (clearCache === CacheMode.MEMORY_ONLY || clearCache === CacheMode.DB_AND_MEMORY) {
            cacheManager.channelCacheManager.clearMemoryCache()
            cacheManager.loadedFromDb.set(false)
        }
        if (clearCache === CacheMode.DB_ONLY || clearCache === CacheMode.DB_AND_MEMORY) {
            cacheManager.channelCacheManager.stopSyncManagers()
            Logger2.dev("clearing db caches.")
            val ac2 = cacheManager
            synchronized(ac2.autoResender) {
                Logger2.instance.debugWithTag(LogTag.AUTO_RESENDER, "clearAll")
                for (f in ac2.autoResender.pendingResends) {
                    (f as Future<*>).cancel(true)
                }
                ac2.autoResender.pendingResends.clear()
                // Queued messages are cancelled, and the resulting upserts are broadcast as one
                // batch before the queue is emptied, so listeners see their final state.
                val messages: List<MessageUpsertResult> = ac2.autoResender.channelManager.channelCacheManager.cancelAutoResendMessages(ac2.autoResender.resendQueue.toList() as List<BaseMessage>)
                ac2.autoResender.channelManager.notifyEvent(MessageUpsertBatch(messages))
                ac2.autoResender.resendQueue.clear()
            }
            cacheManager.channelCacheManager.clearDb()
            PreferenceStore.databaseSettings.resetPreferences()
        }
    }

    /**
     * Converts each stat to JSON and sends them all in one upload request. The Boolean callback is
     * handed to SendCallbackAdapter, which reports the send result back to the StatCollector.
     */
    private fun onStatsFlushed(category: String, stats: List<BaseStat>, callback: (Boolean) -> Unit) {
        val statsList: MutableList<JsonObject> = ArrayList(stats.size)
        for (stat in stats) {
            statsList.add(stat.toJson())
        }
        val request = StatsUploadRequest(category, statsList)
        requestQueue.send(request, null, SendCallbackAdapter(callback))
    }
}
