// Stand-in for the chat SDK's (not served) connection settings: what the chat server's LOGI answer
// says about pings, background disconnection and reconnects (times kept in ms).
package app.connection

import com.google.gson.JsonObject
import com.google.gson.internal.optInt
import com.google.gson.internal.optJsonObject
import com.google.gson.internal.optLong

class ConnectionConfig {
    @JvmField var pingInterval: Long = 15_000L
    @JvmField var pongTimeout: Long = 5_000L
    @JvmField var loginTs: Long = 0L
    @JvmField var maxUnreadCountOnSuperGroup: Int = 100
    @JvmField var bcDuration: Long = 500L
    @JvmField var reconnect: JsonObject? = null
    @JvmField var concurrentCallLimit: Int = 1
    @JvmField var backOffDelay: Long = 500L

    /** Takes the settings the answer carries (seconds there), keeping the others. */
    fun update(body: JsonObject) {
        body.optLong("ping_interval")?.let { pingInterval = it * 1000 }
        body.optLong("pong_timeout")?.let { pongTimeout = it * 1000 }
        body.optLong("login_ts")?.let { loginTs = it }
        body.optInt("max_unread_cnt_on_super_group")?.let { maxUnreadCountOnSuperGroup = it }
        body.optLong("bc_duration")?.let { bcDuration = if (it == 0L) 500L else it * 1000 }
        body.optJsonObject("reconnect")?.let { reconnect = it }
        body.optInt("concurrent_call_limit")?.let { concurrentCallLimit = it }
        body.get("back_off_delay")?.takeIf { it.isJsonPrimitive }?.let { backOffDelay = (it.asDouble * 1000).toLong() }
    }
}
