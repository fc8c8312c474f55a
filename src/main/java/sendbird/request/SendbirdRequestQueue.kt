/*
 * Routes API requests and send commands for the Sendbird connection onto worker executors and
 * gates them on connection state. Each request first runs the reconnect check and records its
 * request id on the caller's thread. It is then queued on a five-thread pool, while send commands
 * go through a single-thread executor so they run one at a time in submission order. onEvent
 * reacts to connection state events by setting the two latch queues live, updating paused, and on
 * logout clearing recorded ids and pending work. sendApiRequest waits on the back queue before
 * checking the session and sending.
 */
package sendbird.request

import app.chat.channel.ReceiveSBCommand
import command.SyncState
import app.context2.SyncContext
import app.log2.Logger2
import app.message.model.BaseMessage
import app.socket.ConnectionCommandHandler
import app.socket.RequestProfile
import app.socket.ResponseCallback
import app.threads.NamedThreadFactory
import com.welvolin.utils.android.PreferenceCallable
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.RequestQueue
import com.sendbird.android.internal.network.SessionManager
import com.sendbird.android.internal.network.commands.ApiRequest
import commands.SendCommand
import app.connection.events.ConnectEvent
import app.connection.events.ConnectedEvent
import app.connection.events.IdleEvent
import app.connection.events.InternalDisconnectEvent
import app.connection.events.LogoutEvent
import app.connection.events.ReconnectFailedEvent
import app.connection.events.ReconnectWaitEvent
import app.connection.events.ReconnectingEvent
import app.connection.events.StateChangeEvent
import reconnect.ReconnectBypass
import command.Command
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import dispatch.EventListener
import results.ApiResult

internal class SendbirdRequestQueue(@JvmField val api: SyncContext,
                                    @JvmField val commandSender: ConnectionCommandHandler,
                                    private val sessionManager: SessionManager) : RequestQueue,
    EventListener {

    /**
     * normalQueue is set live by connect, connected, reconnect-failed, idle and logout events.
     * backQueue is also set live at construction and is the only queue set not live here, on
     * internal disconnect.
     */
    @JvmField val normalQueue = CommandLatches(api)
    private val backQueue = CommandLatches(api)
    /**
     * Copy-on-write set, so membership reads through y need no lock while other threads add or
     * remove ids.
     */
    private val requestIds = CopyOnWriteArraySet<String>()
    /**
     * Five workers run API requests concurrently, whereas singleExecutor keeps send commands
     * strictly sequential.
     */
    private val apiTaskExecutor: ExecutorService = Executors.newFixedThreadPool(5, NamedThreadFactory("rq-at"))
    private val singleExecutor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("rq-wt"))

    @JvmField var paused = false
    /** Set by ChatMain to the current connection's reconnect; run when a request needs the connection. */
    var reconnectIfDisconnected: (() -> Unit)? = null

    init {
        // Only the back queue is set live at construction. normalQueue is first set live by a
        // state event.
        backQueue.setLive(true)
    }

    /**
     * The reconnect check and id recording happen before the PreferenceCallable is queued, so y
     * reports the id as soon as this returns.
     */
    override fun b(request: ApiRequest, requestId: String?): Future<ApiResult<JsonObject>> {
        Logger2.logDebugFormat("send(request: $request). requestId: $requestId")
        refreshSessionIfNeeded()
        requestId?.let { addRequestId(it) }
        @Suppress("UNCHECKED_CAST")
        return apiTaskExecutor.submit(PreferenceCallable(this, request, requestId)) as Future<ApiResult<JsonObject>>
    }

    /**
     * Returns false when the id was already recorded, since a duplicate is stored only once.
     */
    fun addRequestId(requestId: String): Boolean {
        val added = requestIds.add(requestId)
        Logger2.logDebugFormat("add requestId: $requestId")
        return added
    }

    fun refreshSessionIfNeeded() {
        // Reconnect fires only when sessionManager.a() and api.notifyWhenReady are both true and a
        // callback has been set. Otherwise this does nothing.
        if (sessionManager.a() && api.notifyWhenReady) {
            reconnectIfDisconnected?.invoke()
        }
    }

    fun removeRequestId(requestId: String): Boolean {
        val removed = requestIds.remove(requestId)
        Logger2.logDebugFormat("remove requestId: $requestId")
        return removed
    }

    /**
     * Same steps as b, but the result goes to the callback through RequestRunnable instead of a
     * returned Future.
     */
    override fun f(
        request: ApiRequest,
        requestId: String?,
        callback: ResponseCallback<JsonObject?>?
    ) {
        Logger2.logDebugFormat("Request: " + request.d() + " (request: " + request + "). requestId: " + requestId)
        refreshSessionIfNeeded()
        requestId?.let { addRequestId(it) }
        apiTaskExecutor.submit(RequestRunnable(this, request, callback, requestId))
    }

    fun sendApiRequest(apiRequest: ApiRequest): ApiResult<JsonElement> {
        Logger2.logDebugDefault("sendApiRequest. isSessionKeyRequired: ${apiRequest.isSessionKeyRequired}, hasSessionKey: ${sessionManager.a()}")

        // Waits through awaitLive(true) on the back queue before any session check or send.
        backQueue.awaitLive(true)
        if (apiRequest.isSessionKeyRequired) {
            // A request that needs a session key fails without being sent when sessionManager.a()
            // is false and either there is no Session-Key header or sessionManager.h() is false.
            if (!sessionManager.a() && (apiRequest.customHeader["Session-Key"] == null || !sessionManager.h())) {
                val e = SendbirdConnectionRequiredException("Can't send a request (" + apiRequest.d() + ") when the user is logged out.")
                Logger2.logWarn(e.message)
                return ApiResult.Failure(e, false)
            }
        }

        return try {
            val result = commandSender.submitRequest(apiRequest, sessionManager.r())
            ApiResult.Success(result)
        } catch (e: SendbirdException) {
            try {
                sessionManager.n(apiRequest, e)
            } catch (ex: SendbirdException) {
                return ApiResult.Failure(ex, false)
            }
            ApiResult.Failure(e, false)
        }
    }

    fun sendFallback(
        cause: SendbirdException,
        syncState: SyncState,
        callback: ResponseCallback<ReceiveSBCommand?>?
    ) {
        Logger2.logDebugFormat("sendFallback. command: [" + syncState.commandType + "], fallback: " + syncState.fallback() + ", cause: " + cause)

        // The fallback runs only when the sync state has one and the error code is in
        // fatalErrorCodes2. In that case the request id is recorded again and FallbackRunnable
        // takes the callback. Otherwise the callback gets the original cause as a failure, or
        // nothing happens when the callback is null.
        syncState.fallback()?.let { fallbackStateCommand ->
            if (BaseMessage.fatalErrorCodes2.contains(cause.code)) {
                addRequestId(syncState.requestId)
                apiTaskExecutor.submit(FallbackRunnable(fallbackStateCommand, callback, cause, syncState, this))
                return
            }
        }
        callback?.onResult(ApiResult.Failure(cause, false))
    }

    override fun onEvent(state: Command, done: () -> Unit) {
        if (state is StateChangeEvent) {
            when (state) {
                is ConnectEvent -> {
                    normalQueue.setLive(true)
                    backQueue.setLive(true)

                    paused = false
                    send(SendCommand(RequestProfile.DEFAULT))
                    if (api.isBackSyncEnabled) {
                        send(SendCommand(RequestProfile.BACK_SYNC))
                    }
                }
                is ReconnectFailedEvent, IdleEvent -> {
                    normalQueue.setLive(true)
                    backQueue.setLive(true)
                    paused = false
                }
                is ConnectedEvent -> {
                    normalQueue.setLive(true)
                    backQueue.setLive(true)
                    paused = false
                }
                is ReconnectingEvent, is ReconnectWaitEvent -> {
                    backQueue.setLive(true)
                    val bypass = (if (state is ReconnectingEvent) state.command else (state as ReconnectWaitEvent).command) as? ReconnectBypass
                    paused = bypass?.first ?: false
                    commandSender.evictConnections()
                }
                is LogoutEvent -> {
                    normalQueue.setLive(true)
                    backQueue.setLive(true)
                    paused = false

                    requestIds.clear()
                    normalQueue.releaseAll()
                    commandSender.cancelPending()
                }
                is InternalDisconnectEvent -> {
                    backQueue.setLive(false)
                }
                else -> {}
            }
        }
        // done runs for every command, whether or not it is a state change.
        done()
    }

    override fun q(lazy: Boolean, syncState: SyncState, callback: ResponseCallback<ReceiveSBCommand?>?) {
        Logger2.logDebugFormat("Send: ${syncState.describe()} (lazy: $lazy)")
        // Send commands run one at a time on singleExecutor in call order, with lazy passed
        // through to SendRunnable.
        singleExecutor.execute(SendRunnable(this, lazy, callback, syncState))
    }

    /**
     * True from addRequestId until removeRequestId or a logout event clears the id.
     */
    override fun y(requestId: String): Boolean {
        return requestIds.contains(requestId)
    }
}
