package com.welvolin.graphql.api

import com.apollographql.apollo.api.Input
import com.welvolin.graphql.api.type.PublicCancelRentalInput
import com.welvolin.graphql.api.type.RentalStatusEnum
import com.welvolin.graphql.api.type.RentalWhereInput
import com.welvolin.graphql.api.type.RequestBookingInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The rentals tab's operations: rentals by state, a booking request joining them, detail, cancel. */
@RunWith(RobolectricTestRunner::class)
class RentalsGraphQlTest {
    private lateinit var driver: DriverSession

    @Before
    fun signIn() {
        driver = DriverSession()
    }

    private fun rentalIds(vararg states: RentalStatusEnum): List<String> {
        val filter = RentalWhereInput(status_in = Input.fromNullable(states.toList()))
        val data = driver.query(GetDriverRentalsByRentalStateQuery(Input.fromNullable(20), Input.fromNullable(filter))).data!!
        return data.viewer!!.me!!.driver!!.rentals.edges.map { it.node.fragments.rentalFragment.id }
    }

    @Test
    fun bookingRequestJoinsTheRentalListAndCancelLeavesIt() {
        val pending = arrayOf(RentalStatusEnum.APPLIED, RentalStatusEnum.PENDING_PICKUP)
        val before = rentalIds(*pending)

        val start = Date(System.currentTimeMillis() + 3 * 86400000L)
        val booked = driver.mutate(RequestBookingMutation(RequestBookingInput("car_1", 3, start,
            tnc = Input.fromNullable(true), tos = Input.fromNullable(true)))).data!!.requestBooking!!
        assertEquals(true, booked.success)
        assertTrue(booked.rental!!.fragments.rentalInfo.status in pending)
        val added = rentalIds(*pending) - before
        assertEquals(1, added.size)
        val rentalId = added.single()

        val detail = driver.query(GetQuaroDorByIdQuery(rentalId)).data!!.viewer!!.rentals.edges.single()
        assertEquals("car_1", detail.node.fragments.rentalFragment.car.id)

        val cancelled = driver.mutate(CancelRentalMutation(PublicCancelRentalInput(rentalId))).data!!.publicCancelRental!!
        assertEquals(true, cancelled.success)
        assertFalse(rentalIds(*pending).contains(rentalId))
        assertTrue(rentalIds(RentalStatusEnum.ACTIVE).contains("rental_1"))
    }
}
