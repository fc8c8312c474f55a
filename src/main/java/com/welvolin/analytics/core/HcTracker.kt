/*
 * Declares an event sink keyed by category, action and label whose parameter values may be null;
 * flush is a separate call.
 */
package com.welvolin.analytics.core

import app.analytics2.SuccessEvent

interface HcTracker {
    fun track(
        category: String,
        action: String,
        label: String,
        params: Map<String, Any?>,
        followsExperience: Boolean = false,
        successEvent: SuccessEvent? = null,
        screenName: String? = null
    )

    fun flush()
}
