// Stand-in for the chat SDK's (not served) PING command: the socket pinger sends one when the
// connection was quiet for its interval; the server answers PONG. It carries the time it was made
// and whether the app is in the foreground.
package command

import com.google.gson.JsonObject

class OutgoingPing(active: Boolean) : SyncState(
    CommandType.PING,
    JsonObject().apply {
        addProperty("id", System.currentTimeMillis())
        addProperty("active", if (active) 1 else 0)
    }
)
