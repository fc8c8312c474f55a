// Stand-in for the chat SDK's (not served) EXPR command: the session is about to expire (or was
// revoked), with the error code as "reason"; the connection makes one itself ("manual") when a
// request failed with such an error.
package app.chat.channel

import com.google.gson.internal.optBoolean
import com.google.gson.internal.optInt
import command.CommandType

class ExpiryCommand(line: String) : ReceiveSBCommand(CommandType.EXPR, line.removePrefix(CommandType.EXPR.name)) {
    /** The error code the session ends with. */
    @JvmField val code: Int = json.optInt("reason") ?: 0
    /** Whether requests wait for the refreshed session. */
    @JvmField val blocking: Boolean = json.optBoolean("blocking") ?: false
    /** Made by the client, not sent by the server. */
    @JvmField var manual: Boolean = false
}
