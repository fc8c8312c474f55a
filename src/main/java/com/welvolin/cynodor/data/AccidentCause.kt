/*
 * Holds an optional accident location plus date and time in milliseconds, both defaulting to -1.
 */
package com.welvolin.cynodor.data

import androidx.annotation.Keep

@Keep
data class AccidentCause(
    val location: AccidentLocation? = null,
    val dateInMillis: Long = -1L,
    val timeInMillis: Long = -1L
)
