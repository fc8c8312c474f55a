// Stand-in for the chat SDK's (not served) shared client parts that outlive one init: the factory
// the chat connection's sockets are opened with (OkHttp; the in-memory chat server replaces it).
package app.cache

import okhttp3.OkHttpClient
import okhttp3.WebSocket

class LocalCacheHolder {
    @JvmField @Volatile var sessionFactory: WebSocket.Factory = OkHttpClient()
}
