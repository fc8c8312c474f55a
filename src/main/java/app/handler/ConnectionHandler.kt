// Stand-in for the chat SDK's (not served) connection handler: told when the user's connection
// is made, dropped, or being remade (SyncContext.connectionBroadcaster).
package app.handler

interface ConnectionHandler {
    fun onConnected(userId: String)
    fun onDisconnected(userId: String)
    fun onReconnectStarted()
    fun onReconnectSucceeded()
    fun onReconnectFailed()
}
