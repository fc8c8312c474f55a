// Stand-in for the chat SDK's (not served) current-user manager: holds the client's settings for
// the connection and tells its subscribers the unread counts that received commands carry.
package app.chat.events

import android.content.Context
import app.chat.channel.ReceiveSBCommand
import app.context2.SyncContext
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

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        val counts = (command as? ReceiveSBCommand)?.unreadCountCommand
        if (counts != null) {
            broadcaster.forEachSubscriber { it(counts) }
        }
        completionHandler()
    }
}
