package com.welvolin.payment.data.models

import com.welvolin.graphql.api.fragment.Stripe

/**
 * The payment information the payment screens show, read from the GraphQL fragment: each account
 * with its default card and its other cards, and the deposit held, if any.
 */
fun com.welvolin.graphql.api.fragment.PaymentInformation.toLocalPaymentInformation(): PaymentInformation =
    PaymentInformation(
        paymentAccount = paymentAccounts.map { account ->
            val stripe = account.fragments.stripe.stripePaymentInformation
            PaymentAccount(
                id = account.id,
                paymentSource = stripe?.source?.toPaymentSource(),
                paymentSources = stripe?.sources?.filterNotNull()?.map { it.toPaymentSource() },
            )
        },
        deposit = depositOnFile?.let { Deposit(it.id, it.amountWithheldInCents, it.isHeld == true, it.isRefunded) },
    )

fun Stripe.Source.toPaymentSource(): PaymentSource = PaymentSource(id, last4 ?: "", brand ?: "", funding ?: "")

fun Stripe.Source1.toPaymentSource(): PaymentSource = PaymentSource(id, last4 ?: "", brand ?: "", funding ?: "")
