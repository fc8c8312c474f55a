// Stand-in for the chat SDK's (not served) handler dispatch: results reach the app's handlers on
// the main thread, as the SDK delivers them.
package app.events

import android.os.Handler
import android.os.Looper
import app.stat.StatType
import java.util.UUID

object EventBus2 {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    /** Runs the action with the handler on the main thread; nothing when there is no handler. */
    @JvmStatic
    fun <T> post(handler: T?, action: (T) -> Any?) {
        if (handler == null) return
        if (Looper.myLooper() == Looper.getMainLooper()) action(handler) else main.post { action(handler) }
    }

    /** Runs the action with the handler on this thread; nothing when there is no handler. */
    @JvmStatic
    fun <T, R> runIfNotNull(handler: T?, action: (T) -> R): R? = handler?.let(action)

    /** The chat SDK's stat kinds by the key the server's stat config turns them on with. */
    @JvmField
    val statGroups: Map<String, List<StatType>> = mapOf(
        "log_ws_connect" to listOf(StatType.WEBSOCKET_CONNECT, StatType.WEBSOCKET_DISCONNECT),
        "log_api_result" to listOf(StatType.API_RESULT),
        "log_local_cache" to listOf(StatType.FEATURE_LOCAL_CACHE, StatType.FEATURE_LOCAL_CACHE_EVENT)
    )

    /** A new id that ties a pending message to the server's answer. */
    @JvmStatic
    fun generateRequestId(): String = UUID.randomUUID().toString()
}
