/*
 * Groups a non-null list of payment accounts with a deposit that may be null.
 */
package com.welvolin.payment.data.models

import androidx.annotation.Keep

@Keep
data class PaymentInformation (
    val paymentAccount : List<PaymentAccount>,
    val deposit: Deposit?
)
