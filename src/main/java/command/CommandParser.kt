// Stand-in for the chat SDK's (not served) command parser: turns one line from the chat
// connection ("TYPE{json}") into a received command (a message as ReceivedMessageCommand); a
// line of no known type gives null.
package command

import app.chat.channel.ExpiryCommand
import app.chat.channel.LoginCommand
import app.chat.channel.ReceiveSBCommand
import app.command.ReceivedMessageCommand
import app.context2.SyncContext

class CommandParser @JvmOverloads constructor(private val context: SyncContext? = null) {
    /** A command as received, of its type and with its JSON body. */
    class Received(type: CommandType, payload: String) : ReceiveSBCommand(type, payload)

    fun a(payload: String): ReceiveSBCommand? {
        val type = CommandType.from(payload) ?: return null
        val body = payload.substring(type.name.length).trim()
        return when {
            // The sign-in answer, as the connection states take it.
            type == CommandType.LOGI && context != null -> LoginCommand.of(context, body)
            type == CommandType.EXPR -> ExpiryCommand(body)
            type == CommandType.EROR -> ErrorCommand(body)
            // A message (the answer to a send, or a new one in a channel): what the senders read.
            type == CommandType.MESG || type == CommandType.FILE || type == CommandType.ADMM || type == CommandType.BRDM -> ReceivedMessageCommand(type, body)
            else -> Received(type, body)
        }
    }
}
