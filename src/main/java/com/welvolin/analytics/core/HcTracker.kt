package com.welvolin.analytics.core

import app.analytics2.SuccessEvent

/**
 * Tracker taking a name, property and identifier plus metadata; optional flags default to off or
 * null.
 */
interface HcTracker {
    fun track(
        name: String,
        propertyName: String,
        identifier: String,
        metadata: Map<String, Any?>,
        followsExperience: Boolean = false,
        event: SuccessEvent? = null,
        screenName: String? = null
    )

    /**
     * Flush is separate from track, so queued events may wait until it is called.
     */
    fun flush()
}
