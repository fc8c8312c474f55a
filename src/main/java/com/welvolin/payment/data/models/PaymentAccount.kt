/*
 * Account record with a nullable single payment source and a nullable list of sources.
 */
package com.welvolin.payment.data.models

import androidx.annotation.Keep

@Keep
data class PaymentAccount(
    val id: String,
    val paymentSource: PaymentSource?,
    val paymentSources: List<PaymentSource>?,
)
