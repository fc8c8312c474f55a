/*
 * Immutable deposit record; the withheld amount is a whole number of cents.
 */
package com.welvolin.payment.data.models

import androidx.annotation.Keep

@Keep
data class Deposit (
    val id: String,
    val amountWithheldInCents: Int,
    val isHeld: Boolean,
    val isRefunded: Boolean,
)
