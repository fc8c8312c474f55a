// Stand-in for the chat SDK's (not served) command parser: turns one line from the chat
// connection ("TYPE{json}") into a received command; a line of no known type gives null.
package command

import app.chat.channel.ReceiveSBCommand

class CommandParser {
    /** A command as received, of its type and with its JSON body. */
    class Received(type: CommandType, payload: String) : ReceiveSBCommand(type, payload)

    fun a(payload: String): ReceiveSBCommand? {
        val type = CommandType.from(payload) ?: return null
        return Received(type, payload.substring(type.name.length).trim())
    }
}
