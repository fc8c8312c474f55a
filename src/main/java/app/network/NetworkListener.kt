// Stand-in for the chat SDK's (not served) network listener: told by NetworkReceiver when the
// device gets or loses its network.
package app.network

interface NetworkListener {
    fun onNetworkConnected()
    fun onNetworkDisconnected()
}
