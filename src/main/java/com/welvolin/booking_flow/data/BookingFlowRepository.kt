/*
 * Defines the data operations of the booking flow. Booking requests and extensions return
 * Completables (imported as b_2) that only signal success or failure. Lookups return one-shot
 * Singles, while car info is offered both as a synchronous nullable cache read and as an
 * Observable stream (imported as o_2).
 */
package com.welvolin.booking_flow.data

import com.welvolin.booking_flow.data.models.BreakdownPrice
import com.welvolin.booking_flow.data.models.RentalPeriod
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.payment.data.models.PaymentInformation
import com.lanletor.location.GeoLoc
import io.reactivex.Completable as b_2
import io.reactivex.Observable as o_2
import io.reactivex.Single
import java.util.Calendar

interface BookingFlowRepository {
    /**
     * couponCode defaults to null, so callers may omit it.
     */
    fun requestBooking(carId: String, couponCode: String? = null): b_2

    /**
     * Unlike requestBooking, couponCode has no default here and must be passed, even as null.
     */
    fun extendBooking(
        carId: String,
        timestamp: Int,
        couponCode: String?
    ): b_2

    fun getSimilarCars(carId: String): Single<List<CarInfo>>

    fun fetchPaymentInformation(): Single<PaymentInformation>

    fun getPriceBreakdown(
        carId: String,
        extendMinutes: Int,
        couponCode: String?
    ): Single<BreakdownPrice>

    /**
     * Runs synchronously and returns nothing.
     */
    fun updateRentalPeriod(
        carId: String,
        pickUpTime: Calendar,
        returnTime: Calendar
    )

    /**
     * Nullable, so callers must handle a car that has no stored period.
     */
    fun getRentalPeriod(carId: String): RentalPeriod?

    fun getAddressForLocation(location: GeoLoc): Single<String>

    fun getProspectiveContract(carId: String, couponCode: String?): Single<String>

    /**
     * Synchronous and nullable, unlike the stream from getCarInfo.
     */
    fun getCachedCarInfo(carId: String): CarInfo?

    fun getCarInfo(id: String): o_2<CarInfo>
}
