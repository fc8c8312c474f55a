// Stand-in for the chat SDK's (not served) command listener: every part of the chat client that
// reacts to socket commands and connection-state changes, subscribed to the EventDispatcher.
package dispatch

import command.Command

interface EventListener {
    /** Handles [command]; [completionHandler] is called once the listener is done with it. */
    fun onEvent(command: Command, completionHandler: () -> Unit)
}
