// Stand-in for the chat SDK's (not served) socket client: the seam where the chat connection
// goes to the chat server. A first connect signs in with the user id and auth token, a
// reconnect with the session key; then commands ("TYPE{json}") go both ways.
package app.websocket

import app.util.LoopBound

interface WebSocketClient {
    fun subscribe(listener: WebSocketListener)
    fun unsubscribe(listener: WebSocketListener)
    /**
     * Opens the connection to [wsHostUrl] (the app's chat host when null) with [credentials]: the
     * user id and auth token (a Pair) of a first connect, or the session key of a reconnect.
     */
    fun connect(credentials: LoopBound<*, *>, wsHostUrl: String?)
    /** Closes the connection; the listeners are told. */
    fun disconnect()
    /** Drops the connection at once, telling no listener. */
    fun forceDisconnect()
    /** Sends one command; false when not connected. */
    fun send(payload: String): Boolean
}
