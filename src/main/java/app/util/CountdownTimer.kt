// Stand-in for the chat SDK's (not served) one-shot timer: runs its callback once on its own
// named thread after the delay, unless cancelled first (the connection's state and
// background-disconnect timers).
package app.util

import app.threads.NamedThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class CountdownTimer(name: String, private val delayMs: Long, private val callback: () -> Unit) {
    private val scheduler = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(name))
    private var future: ScheduledFuture<*>? = null

    @Synchronized
    fun start() {
        if (future != null) return
        future = scheduler.schedule({
            try {
                callback()
            } finally {
                scheduler.shutdown()
            }
        }, delayMs, TimeUnit.MILLISECONDS)
    }

    @Synchronized
    fun cancel(mayInterrupt: Boolean) {
        future?.cancel(mayInterrupt)
        scheduler.shutdownNow()
    }
}
