// Stand-in for the chat SDK's (not served) push helper: keeps the app's push handler and the
// device's push token, and registers the token again each time the chat connects.
package pushhelper

import java.util.concurrent.CopyOnWriteArrayList

object ConnectionPolicy {
    /** The app's push handler; registering a new one drops the queued registrations. */
    @JvmField @Volatile var pushHandler: Any? = null

    /** Tokens waiting to be registered with the chat server. */
    @JvmField val pendingRegistrations: MutableList<String> = CopyOnWriteArrayList()

    @Volatile var token: String? = null
        private set

    /** The push service gave [newToken]. */
    fun update(newToken: String?) {
        token = newToken
    }

    /** Queues the current token for registration. */
    fun registerToken() {
        val current = token ?: return
        if (!pendingRegistrations.contains(current)) pendingRegistrations.add(current)
    }

    /** On (re)connect: a set push handler registers the token again. */
    @JvmStatic
    fun refresh() {
        if (pushHandler != null) registerToken()
    }
}
