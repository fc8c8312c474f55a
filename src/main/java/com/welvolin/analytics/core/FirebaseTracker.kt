/*
 * Declares an event sink taking a name and parameters, empty when omitted.
 */
package com.welvolin.analytics.core

interface FirebaseTracker {
    fun track(eventName: String, params: Map<String, Any> = emptyMap())
}
