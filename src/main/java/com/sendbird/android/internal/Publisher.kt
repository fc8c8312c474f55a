// Stand-in for the chat SDK's (not served) subscription interface: subscribers under a key
// (or their identity), a sticky one surviving a partial clear; app.subscription.SubscriberRegistry
// implements it.
package com.sendbird.android.internal

interface Publisher<T> {
    fun subscribe(key: String, obj: T, sticky: Boolean = false)
    fun subscribe(obj: T)
    fun unsubscribe(key: String): T?
    fun unsubscribe(obj: T): T?
    /** Removes every subscriber (only the non-sticky ones unless [clearSticky]) and returns them. */
    fun clearAllSubscription(clearSticky: Boolean): List<Triple<String, T, Boolean>>
}
