// Stand-in for the chat SDK's (not served) current-user manager: holds the client's settings for
// the connection and tells its subscribers the unread counts that received commands carry.
package app.chat.events

import android.content.Context
import app.chat.channel.ReceiveSBCommand
import app.context2.SyncContext
import app.handler.GcmTokenHandler
import app.push.PushTokenRegistrationStatus
import app.push.PushTokenType
import app.push.RegisterPushTokenRequest
import app.socket.ResponseCallback
import com.google.gson.JsonObject
import results.ApiResult
import app.subscription.SubscriberRegistry
import command.Command
import command.UnreadCountCommand
import dispatch.EventDispatcher
import dispatch.EventListener

class UnreadCountPublisher(
    @JvmField val appContext: Context,
    @JvmField val client: SyncContext,
    @JvmField val eventDispatcher: EventDispatcher
) : EventListener {
    /** Told each unread count a command brings, on the main thread. */
    @JvmField val broadcaster = SubscriberRegistry<(UnreadCountCommand) -> Unit>(true)

    /** The push tokens this device registered. */
    @JvmField val store = DeviceTokenStore(client.prefs)

    /**
     * Registers the device's push token for the signed-in user on the chat server; with no user
     * signed in yet the handler hears PENDING.
     */
    fun registerToken(type: PushTokenType, token: String, unique: Boolean, alwaysPush: Boolean, handler: GcmTokenHandler?) {
        val user = client.currentUser
        if (user == null) {
            handler?.onRegistered(PushTokenRegistrationStatus.PENDING, null)
            return
        }
        client.requestQueue.send(
            RegisterPushTokenRequest(type, token, unique, alwaysPush, user),
            null,
            ResponseCallback<JsonObject?> { result ->
                when (result) {
                    is ApiResult.Success -> handler?.onRegistered(PushTokenRegistrationStatus.SUCCESS, null)
                    is ApiResult.Failure -> handler?.onRegistered(PushTokenRegistrationStatus.ERROR, result.exception)
                }
            }
        )
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        val counts = (command as? ReceiveSBCommand)?.unreadCountCommand
        if (counts != null) {
            broadcaster.forEachSubscriber { it(counts) }
        }
        completionHandler()
    }
}
