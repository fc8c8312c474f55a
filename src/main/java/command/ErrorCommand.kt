// Stand-in for the chat SDK's (not served) EROR command: the chat server refused a command; the
// request it names (req_id) fails with the server's error.
package command

import app.chat.channel.ReceiveSBCommand
import com.google.gson.internal.optInt
import com.google.gson.internal.optString
import com.sendbird.android.exception.SendbirdException

class ErrorCommand(payload: String) : ReceiveSBCommand(CommandType.EROR, payload) {
    @JvmField val error: SendbirdException =
        SendbirdException(json.optString("message") ?: "Command failed.", json.optInt("code") ?: 0)
}
