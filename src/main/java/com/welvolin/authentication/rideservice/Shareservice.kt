/*
 * Rideshare service row whose selection flag can change in place; @Keep guards it from code
 * shrinking.
 */
package com.welvolin.authentication.rideservice

import androidx.annotation.Keep

@Keep
data class Shareservice (
        val id: String,
        val name: String,
        var isSelected: Boolean
)
