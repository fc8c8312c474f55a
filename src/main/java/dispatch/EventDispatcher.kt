// Stand-in for the chat SDK's (not served) command dispatcher: hands each socket command and
// connection-state change to the subscribed listeners, in the order they subscribed.
package dispatch

import command.Command
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicInteger

class EventDispatcher {
    private val listeners = CopyOnWriteArrayList<EventListener>()

    fun subscribe(listener: EventListener) {
        listeners.addIfAbsent(listener)
    }

    fun unsubscribe(listener: EventListener) {
        listeners.remove(listener)
    }

    /**
     * Gives [command] to every listener but [sender]; [onDone] runs once the last of them has
     * called its completion handler (at once when there is none). With [sync] the call returns
     * only after that.
     */
    @JvmOverloads
    fun dispatch(command: Command, sender: EventListener? = null, sync: Boolean = false, onDone: () -> Unit = {}) {
        val targets = listeners.filter { it !== sender }
        if (targets.isEmpty()) {
            onDone()
            return
        }
        val left = AtomicInteger(targets.size)
        val finished = CountDownLatch(1)
        for (listener in targets) {
            listener.onEvent(command) {
                if (left.decrementAndGet() == 0) {
                    onDone()
                    finished.countDown()
                }
            }
        }
        if (sync) finished.await()
    }
}
