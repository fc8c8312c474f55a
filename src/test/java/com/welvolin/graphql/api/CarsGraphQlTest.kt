package com.welvolin.graphql.api

import com.apollographql.apollo.api.Input
import com.welvolin.graphql.api.type.CarWhereInput
import com.welvolin.graphql.api.type.CarWhereUniqueInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Car detail's operations: a car by id (and the unknown-car answer), and similar available cars. */
@RunWith(RobolectricTestRunner::class)
class CarsGraphQlTest {
    private lateinit var driver: DriverSession

    @Before
    fun signIn() {
        driver = DriverSession()
    }

    @Test
    fun carByIdReadsTheCarAndItsOwner() {
        val car = driver.query(CarByIdQuery(CarWhereUniqueInput(Input.fromNullable("car_3")))).data!!.car!!
        assertEquals("Hyundai", car.make)
        assertEquals(4900, car.dailyPriceInCents)
        assertTrue(car.owner != null)
    }

    @Test
    fun unknownCarGivesNoCar() {
        val response = driver.query(CarByIdQuery(CarWhereUniqueInput(Input.fromNullable("car_404"))))
        assertNull(response.data?.car)
        assertEquals("Car not found: car_404", response.errors!!.single().message)
    }

    @Test
    fun similarCarsLeaveOutTheCarShown() {
        val filter = CarWhereInput(id_not = Input.fromNullable("car_1"))
        val offers = driver.query(FindSimilarAvailableCarQuery(filter = Input.fromNullable(filter), first = Input.fromNullable(3)))
            .data!!.offers
        assertEquals(3, offers.size)
        assertFalse(offers.any { it.id == "car_1" })
    }
}
