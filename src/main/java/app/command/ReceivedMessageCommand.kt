// Stand-in for the chat SDK's (not served) received message command: a message (MESG, FILE,
// ADMM, BRDM) the chat server sends, as the answer to a send or as a new message in a channel.
package app.command

import app.chat.channel.ReceiveSBCommand
import command.CommandType

class ReceivedMessageCommand @JvmOverloads constructor(
    commandType: CommandType,
    payload: String,
    fromFallbackApi: Boolean = false
) : ReceiveSBCommand(commandType, payload, fromFallbackApi)
