// Stand-in for the chat SDK's (not served) login answer: the LOGI command the chat server sends
// when the connection is signed in (or refused, with an error); its two outcomes are
// app.chat.channel.LoginCommand.Success and Failure.
package command

import app.chat.channel.ReceiveSBCommand

abstract class LogiCommand(payload: String) : ReceiveSBCommand(CommandType.LOGI, payload) {
    /** Whether the server refused the sign-in. */
    val isError: Boolean get() = json.has("error") && json.get("error").asBoolean
}
