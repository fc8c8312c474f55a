package com.welvolin.graphql.api

import com.welvolin.graphql.api.type.RemovePaymentSourceInput
import com.welvolin.graphql.api.type.SetDefaultPaymentMethodInput
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment screen's operations: the cards on file, choosing the default, removing a card. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardsGraphQlTest {
    private lateinit var driver: DriverSession

    @Before
    fun signIn() {
        driver = DriverSession()
    }

    @Test
    fun cardsOnFileAndTheDefaultCard() {
        val info = driver.query(GetPaymentInformationQuery()).data!!.viewer!!.me!!.fragments.paymentInformation
        val stripe = info.paymentAccounts.first().fragments.stripe.stripePaymentInformation!!
        val card = stripe.sources!!.first()!!
        assertEquals("4242", card.last4)

        val chosen = driver.mutate(SetDefaultPaymentMethodMutation(SetDefaultPaymentMethodInput(card.id))).data!!
        assertEquals(card.id, chosen.setDefaultPaymentMethod)
    }

    @Test
    fun removingACardNotOnFileIsRefused() {
        val removed = driver.mutate(DeletePaymentSourceMutation(RemovePaymentSourceInput("card_unknown"))).data!!.removePaymentSource!!
        assertEquals(false, removed.success)
        assertEquals(404, removed.code)
    }
}
