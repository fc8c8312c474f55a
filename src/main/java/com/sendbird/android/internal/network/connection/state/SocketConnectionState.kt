// Stand-in for the chat SDK's (not served) connection state: what each state of the chat
// connection (app.connection.state.*) does on the connection's events. A state handles only
// the events it overrides; the rest are logged and ignored.
package com.sendbird.android.internal.network.connection.state

import app.connection.ConnectionManager
import app.connection.DisconnectReason
import app.connection.state.LogoutState
import app.log2.Logger2
import com.sendbird.android.exception.SendbirdException
import command.LogiCommand
import handler.ConnectParams
import handler.DisconnectHandler

interface SocketConnectionState {
    val stateName: String
        get() = javaClass.simpleName

    private fun ignored(event: String) = Logger2.debug("[$stateName] $event ignored")

    fun onCreate(context: ConnectionManager) {}
    fun onDestroy(context: ConnectionManager) {}
    fun onStateDispatched(context: ConnectionManager) {}
    fun connect(context: ConnectionManager, params: ConnectParams) = ignored("connect")
    fun disconnect(context: ConnectionManager, handler: DisconnectHandler?) = ignored("disconnect")
    fun reconnect(context: ConnectionManager) = ignored("reconnect")
    fun onNetworkConnected(context: ConnectionManager, repeat: Boolean) = ignored("onNetworkConnected")
    fun onNetworkDisconnected(context: ConnectionManager) = ignored("onNetworkDisconnected")
    fun onEnterForeground(context: ConnectionManager) = ignored("onEnterForeground")
    fun onEnterBackgroundAfterBcDuration(context: ConnectionManager) = ignored("onEnterBackgroundAfterBcDuration")
    fun onSessionRefreshed(context: ConnectionManager) = ignored("onSessionRefreshed")
    fun onSessionError(context: ConnectionManager, e: SendbirdException) = ignored("onSessionError")
    fun onSessionTokenRevoked(context: ConnectionManager) = ignored("onSessionTokenRevoked")
    fun onLogiReceived(context: ConnectionManager, command: LogiCommand) = ignored("onLogiReceived")
    fun onWebSocketOpened(context: ConnectionManager) = ignored("onWebSocketOpened")
    fun onWebSocketClosedUnexpectedly(context: ConnectionManager) = ignored("onWebSocketClosedUnexpectedly")
    fun onWebSocketFailedUnexpectedly(context: ConnectionManager, e: SendbirdException) = ignored("onWebSocketFailedUnexpectedly")
    fun onStateTimedOut(context: ConnectionManager) = ignored("onStateTimedOut")

    companion object {
        /**
         * What disconnect does in the connecting, connected and reconnecting states: log out
         * (NORMAL), then tell [handler] on the worker.
         */
        @JvmStatic
        fun logOut(state: SocketConnectionState, context: ConnectionManager, handler: DisconnectHandler?) {
            Logger2.debug("[${state.stateName}] disconnect(handler: $handler)")
            context.changeState(LogoutState(DisconnectReason.NORMAL))
            if (handler != null) {
                context.postToWorker { handler.onComplete() }
            }
        }
    }
}
