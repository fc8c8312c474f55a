/*
 * Declares reporting hooks for a throwable with an optional message, or for a message alone.
 */
package com.belsaro.common.sentry

internal interface ExceptionHandler {
    fun captureException(message: String = "", exception: Throwable)
    fun captureMessage(message: String)
}
