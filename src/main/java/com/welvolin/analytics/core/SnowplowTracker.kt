/*
 * Declares an event sink whose forceDispatch flag defaults to false when omitted.
 */
package com.welvolin.analytics.core

interface SnowplowTracker {
    fun track(
        category: String,
        action: String,
        label: String,
        metadata: Map<String, Any>,
        forceDispatch: Boolean = false
    )
}
