// Stand-in for the chat SDK's (not served) socket listener: told when the chat connection opens,
// fails, closes, or brings a command.
package app.websocket

import com.sendbird.android.exception.SendbirdException

interface WebSocketListener {
    fun onOpened()
    fun onError(active: Boolean, e: SendbirdException)
    fun onClosed(active: Boolean, e: SendbirdException)
    fun onMessage(payload: String)
}
