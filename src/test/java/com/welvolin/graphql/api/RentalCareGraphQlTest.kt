package com.welvolin.graphql.api

import com.welvolin.graphql.api.type.DamageClaimInput
import com.welvolin.graphql.api.type.ExtendRentalInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A rental's later operations: extending it, rating its owner, filing a damage claim. */
@RunWith(RobolectricTestRunner::class)
class RentalCareGraphQlTest {
    private lateinit var driver: DriverSession

    @Before
    fun signIn() {
        driver = DriverSession()
    }

    @Test
    fun extendingTheActiveRentalAddsAPeriodAndAFinishedOneIsRefused() {
        val extended = driver.mutate(ExtendRentalMutation(ExtendRentalInput("rental_1", 2))).data!!.extendRental!!
        assertEquals(true, extended.success)
        val period = extended.rentalPeriod!!
        assertEquals(2 * 86400000L, period.endDate!!.time - period.startDate!!.time)

        val refused = driver.mutate(ExtendRentalMutation(ExtendRentalInput("rental_2", 2))).data!!.extendRental!!
        assertEquals(false, refused.success)
    }

    @Test
    fun ratingTheOwnerOfAFinishedRental() {
        val rated = driver.mutate(AndroidRateOwnerMutation("rental_2", 5)).data!!.rateOwner!!
        assertEquals(5, rated.rating)
        val refused = driver.mutate(AndroidRateOwnerMutation("rental_2", 9))
        assertEquals("Rating must be between 1 and 5", refused.errors!!.single().message)
    }

    @Test
    fun damageClaimIsFiledOnce() {
        val input = DamageClaimInput("rental_2", exteriorDamage = true, interiorDamage = false, mechanicalIssue = false,
            damagedAreas = listOf("front bumper"), damageDescription = "Scratched while parked")
        val filed = driver.mutate(SubmitDamageClaimMutation(input)).data!!.submitDamageClaim!!
        assertEquals(true, filed.success)
        assertEquals("rental_2", filed.claim!!.rentalId)
        val again = driver.mutate(SubmitDamageClaimMutation(input)).data!!.submitDamageClaim!!
        assertEquals(false, again.success)
        assertTrue(again.message!!.contains("already"))
    }
}
