// Stand-in for the chat SDK's (not served) socket client: the seam where the chat connection
// goes to the chat server. The client signs in with an auth token (first kind) or a session key
// (second kind) and then exchanges commands ("TYPE{json}") with the server.
package app.websocket

import app.util.LoopBound

interface WebSocketClient {
    fun subscribe(listener: WebSocketListener)
    fun unsubscribe(listener: WebSocketListener)
    /** Opens the connection to [wsHostUrl] (the app's chat host when null). */
    fun connect(tokenOrKey: LoopBound<String?, String?>, wsHostUrl: String?)
    fun disconnect()
    /** Sends one command; false when not connected. */
    fun send(payload: String): Boolean
}
