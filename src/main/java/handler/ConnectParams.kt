// Stand-in for the chat SDK's (not served) connect request: who connects, with which token, to
// which hosts (the app's when null); handed to the connection states.
package handler

class ConnectParams(
    @JvmField val userId: String,
    @JvmField val authToken: String?,
    @JvmField val apiHost: String?,
    @JvmField val wsHost: String?
)
