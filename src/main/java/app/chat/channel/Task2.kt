// Stand-in for the chat SDK's (not served) fallback of a socket command: when the command can't
// go over the chat connection, the same send is made through the HTTP API and its answer read
// as the command the server would have sent back.
package app.chat.channel

import com.sendbird.android.exception.SendbirdException

interface Task2 {
    @Throws(SendbirdException::class)
    fun execute(): ReceiveSBCommand
}
