// Stand-in for the chat SDK's (not served) outgoing socket command: a command type and a JSON
// body, sent as "TYPE{json}"; a command whose type needs an answer carries a request id that
// the server's answer repeats.
package command

import com.google.gson.JsonObject

abstract class SyncState @JvmOverloads constructor(
    @JvmField val commandType: CommandType,
    private val body: JsonObject?,
    @JvmField var requestId: String = "",
    /** Sent only once the connection is set up. */
    @JvmField val lazy: Boolean = false
) : Command {
    /** The JSON body with the request id, as sent after the command type. */
    fun commandPayload(): String {
        val json = body?.deepCopy() ?: JsonObject()
        if (requestId.isNotEmpty()) json.addProperty("req_id", requestId)
        return json.toString()
    }

    /** The command as it goes over the socket. */
    fun encode(): String = commandType.name + commandPayload() + "\n"

    fun describe(): String = commandType.name + commandPayload()

    /** The same send through the HTTP API, for when the connection can't take it; none by default. */
    open fun fallback(): app.chat.channel.Task2? = null

    /** How long (ms) the client waits for the server's answer. */
    open fun timeout(): Long = 15_000L
}
