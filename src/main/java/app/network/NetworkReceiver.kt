// Stand-in for the chat SDK's (not served) network monitor: watches the device's connectivity
// (a network callback from API 26, the connectivity broadcast before) and tells its listeners
// when the network comes or goes.
package app.network

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.Network
import android.os.Build
import app.subscription.SubscriberRegistry

class NetworkReceiver(@JvmField val connectivityManager: ConnectivityManager) {
    @JvmField val listeners = SubscriberRegistry<NetworkListener>(false)
    private var connected: Boolean? = null

    @JvmField val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = update(true)
        override fun onLost(network: Network) = update(isConnected())
    }

    @JvmField val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) = update(isConnected())
    }

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun isConnected(): Boolean = connectivityManager.activeNetworkInfo?.isConnected == true

    @SuppressLint("MissingPermission")
    @Suppress("DEPRECATION")
    fun register(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            connectivityManager.registerDefaultNetworkCallback(networkCallback)
        } else {
            context.registerReceiver(networkReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }
    }

    /** Tells the listeners only of a change. */
    @Synchronized
    private fun update(now: Boolean) {
        if (connected == now) return
        connected = now
        listeners.forEachSubscriber { if (now) it.onNetworkConnected() else it.onNetworkDisconnected() }
    }
}
