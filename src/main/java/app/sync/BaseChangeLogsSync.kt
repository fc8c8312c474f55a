// Stand-in for the chat SDK's (not served) base of its sync jobs: the channel, message-chunk and
// change-log syncs run on it, report each page to a ChangeLogsListener and keep a state that
// stop() turns to DISPOSED, which ends a running loop at its next isSyncable() check.
package app.sync

import app.channel2.ChannelManager
import app.context2.SyncContext
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.commands.ApiRequest
import results.ApiResult

abstract class BaseChangeLogsSync<T>(
    @JvmField val context: SyncContext,
    @JvmField val channelManager: ChannelManager
) {
    enum class SyncState { IDLE, RUNNING, DONE, DISPOSED }

    fun interface ChangeLogsListener<T> {
        fun onResult(result: T)
    }

    @Volatile
    var state: SyncState = SyncState.IDLE

    open val tag: String
        get() = javaClass.simpleName

    /** Throws when the sync can't start (its subclasses check their tokens and bounds). */
    @Throws(SendbirdException::class)
    open fun checkValid() {
    }

    @Throws(SendbirdException::class)
    abstract fun run(listener: ChangeLogsListener<T>)

    /** Whether the sync is running now. */
    fun isRunning(): Boolean = state == SyncState.RUNNING

    /** Whether the sync ran to its end. */
    fun isDone(): Boolean = state == SyncState.DONE

    /** Whether a running loop goes on: false once stopped. */
    open fun isSyncable(): Boolean = state != SyncState.DISPOSED

    /** Sends the request through the channel manager's queue and waits for the answer. */
    fun sendRequest(request: ApiRequest): ApiResult<JsonObject> = channelManager.requestQueue.send(request).get()

    fun stop() {
        state = SyncState.DISPOSED
    }

    /** Stops the sync for good (the collections call it when they close). */
    open fun dispose() {
        stop()
    }

    override fun toString(): String = "BaseChangeLogsSync(tag=$tag, state=$state)"
}
