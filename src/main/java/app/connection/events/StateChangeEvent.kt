// Stand-in for the chat SDK's (not served) connection-state commands: what ConnectionStateManager
// dispatches to the EventDispatcher's listeners when the connection changes state.
package app.connection.events

import app.chat.channel.LoginCommand
import app.connection.DisconnectReason
import com.sendbird.android.exception.SendbirdException
import command.Command

sealed class StateChangeEvent : Command {
    override fun toString(): String = javaClass.simpleName
}

/** A first connection is being made for [userId] with [authToken]. */
class ConnectingEvent(@JvmField val userId: String?, @JvmField val authToken: String?) : StateChangeEvent()

/** Connected after a first connect, with the server's LOGI answer. */
class ConnectEvent(@JvmField val logi: LoginCommand.Success) : StateChangeEvent()

/** Connected again after a reconnect, with the server's LOGI answer. */
class ConnectedEvent(@JvmField val logi: LoginCommand.Success) : StateChangeEvent()

/** A reconnect started (from connecting). */
class ReconnectingEvent(@JvmField val command: Any?) : StateChangeEvent()

/** A reconnect started again after waiting. */
class ReconnectWaitEvent(@JvmField val command: Any?) : StateChangeEvent()

/** A reconnect failed with [error]; the connection waits before the next one. */
class ReconnectFailedEvent(@JvmField val error: SendbirdException?) : StateChangeEvent()

/** The client dropped the connection itself (background, network loss), after [cause] when an error did. */
class InternalDisconnectEvent(@JvmField val cause: SendbirdException?) : StateChangeEvent()

/** The app asked to disconnect. */
object ExternalDisconnectEvent : StateChangeEvent()

/** The user signed out (or the session ended) for [reason]. */
class LogoutEvent(@JvmField val reason: DisconnectReason?) : StateChangeEvent()

/** Back to no connection and no user. */
object IdleEvent : StateChangeEvent()
