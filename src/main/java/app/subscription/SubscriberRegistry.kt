/*
 * Keeps subscribers, each with a sticky flag, in an insertion-ordered map guarded by synchronizing
 * on that map. A subscriber added without a key is stored under its identity hash code as a
 * string, so unsubscribe(obj) looks it up the same way. forEachSubscriber copies the values under
 * the lock and runs the block outside it, either directly or through EventBus2.post.
 * clearAllSubscription removes every entry, or only the non-sticky ones, and returns the removed
 * entries as key, subscriber, sticky triples.
 */
package app.subscription

import com.sendbird.android.internal.Publisher
import app.events.EventBus2

public class SubscriberRegistry<T : Any>(private val mainThreadDelivery: Boolean) : Publisher<T> {
    private val subscribers = LinkedHashMap<String, AppUpdateContext<T>>()

    public fun forEachSubscriber(block: (T) -> Unit) {
        // With this copy, blocks may subscribe or unsubscribe without concurrent modification, and
        // a subscriber removed during the loop still gets this call.
        val list = synchronized(subscribers) { subscribers.values.toList() }
        for (h in list) {
            if (mainThreadDelivery) {
                EventBus2.post(h.value, block)
            } else {
                block(h.value)
            }
        }
    }

    /** Runs the block with each subscriber (the SDK's broadcaster's name for forEachSubscriber). */
    public fun broadcast(block: (T) -> Unit) {
        forEachSubscriber(block)
    }

    override fun subscribe(key: String, obj: T, sticky: Boolean) {
        synchronized(subscribers) {
            // Reusing a key replaces the subscriber and its sticky flag but keeps the entry's
            // original position.
            subscribers[key] = AppUpdateContext(obj, sticky)
        }
    }

    override fun unsubscribe(key: String): T? {
        synchronized(subscribers) {
            return subscribers.remove(key)?.value
        }
    }

    override fun unsubscribe(obj: T): T? {
        synchronized(subscribers) {
            return subscribers.remove(System.identityHashCode(obj).toString())?.value
        }
    }

    override fun subscribe(obj: T) {
        subscribe(System.identityHashCode(obj).toString(), obj)
    }

    override fun clearAllSubscription(clearSticky: Boolean): List<Triple<String, T, Boolean>> {
        val list = synchronized(subscribers) {
            if (clearSticky) {
                val all = subscribers.map { it.toPair() }
                subscribers.clear()
                all
            } else {
                val nonSticky = LinkedHashMap<String, AppUpdateContext<T>>()
                for (entry in subscribers) {
                    if (!entry.value.sticky) {
                        nonSticky[entry.key] = entry.value
                    }
                }
                // These pairs are the non-sticky entries; they are removed and returned, while
                // sticky entries stay registered.
                val sticky = nonSticky.map { it.toPair() }
                for ((key, _) in sticky) {
                    subscribers.remove(key)
                }
                sticky
            }
        }
        return list.map { Triple(it.first, it.second.value, it.second.sticky) }
    }
}
