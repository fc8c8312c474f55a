// Stand-in for the chat SDK's (not served) socket client: the chat connection over a WebSocket
// opened through [factory] (OkHttp by default, ChatCore.localCache.sessionFactory; the in-memory
// chat server plugs in there). Each line the server sends ("TYPE{json}") goes to the listeners.
package app.websocket

import app.context2.SyncContext
import app.util.LoopBound
import com.sendbird.android.exception.SendbirdException
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import util.HostResolver
import java.net.URLEncoder
import java.util.concurrent.CopyOnWriteArraySet

class WebSocketClientImpl(private val context: SyncContext, private val factory: WebSocket.Factory) : WebSocketClient {
    private val listeners = CopyOnWriteArraySet<WebSocketListener>()
    @Volatile private var socket: WebSocket? = null

    override fun subscribe(listener: WebSocketListener) { listeners.add(listener) }

    override fun unsubscribe(listener: WebSocketListener) { listeners.remove(listener) }

    // Synchronized with isActive: the server may answer on its own thread before newWebSocket has
    // returned, and those first lines (the open, LOGI) belong to the socket being assigned.
    @Synchronized
    override fun connect(credentials: LoopBound<*, *>, wsHostUrl: String?) {
        socket?.cancel()
        val host = wsHostUrl ?: HostResolver.defaultApiHost(context.appId).replaceFirst("http", "ws")
        val auth = when (credentials) {
            // A first connect signs in with the user id and auth token.
            is LoopBound.Success -> (credentials.value as Pair<*, *>).let { (userId, token) ->
                "&user_id=" + encode(userId as String?) + (token?.let { "&access_token=" + encode(it as String) } ?: "")
            }
            // A reconnect signs in with the session key.
            is LoopBound.ChangelogTimestamp -> "&key=" + encode(credentials.value as String?)
        }
        val request = Request.Builder().url(host.trimEnd('/') + "/?p=Android&ai=" + encode(context.appId) + auth).build()
        socket = factory.newWebSocket(request, Listener())
    }

    override fun disconnect() {
        socket?.close(1000, null)
    }

    override fun forceDisconnect() {
        val current = socket
        socket = null
        current?.cancel()
    }

    override fun send(payload: String): Boolean = socket?.send(payload) ?: false

    private fun isActive(webSocket: WebSocket) = synchronized(this) { socket === webSocket }

    private fun encode(value: String?) = URLEncoder.encode(value ?: "", "UTF-8")

    private inner class Listener : okhttp3.WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            if (isActive(webSocket)) listeners.forEach { it.onOpened() }
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            if (!isActive(webSocket)) return
            text.split('\n').filter { it.isNotBlank() }.forEach { line -> listeners.forEach { it.onMessage(line) } }
        }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val isActive = isActive(webSocket)
            if (isActive) socket = null
            listeners.forEach { it.onError(isActive, SendbirdException(t, 800120)) }
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            val isActive = isActive(webSocket)
            if (isActive) socket = null
            listeners.forEach { it.onClosed(isActive, SendbirdException("Connection closed ($code $reason).", 800200)) }
        }
    }
}
