package com.welvolin.payment.data.models

import com.welvolin.graphql.api.fragment.Stripe

/**
 * A card the payment screens show, read from the GraphQL Stripe source (the payment information
 * itself is read by app.concurrent.AdapterFactories.toDomainPaymentInformation).
 */
fun Stripe.Source.toPaymentSource(): PaymentSource = PaymentSource(id, last4 ?: "", brand ?: "", funding ?: "")

fun Stripe.Source1.toPaymentSource(): PaymentSource = PaymentSource(id, last4 ?: "", brand ?: "", funding ?: "")
