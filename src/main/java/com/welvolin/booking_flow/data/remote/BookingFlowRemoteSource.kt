/*
 * Declares the remote operations of the booking flow as RxJava types. Lookups, price breakdowns,
 * booking creation and payment information return a Single that emits one value. Reserving a car
 * and updating a booking return a Completable that only signals success or failure.
 */
package com.welvolin.booking_flow.data.remote

import com.welvolin.booking_flow.data.models.BreakdownPrice
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.payment.data.models.PaymentInformation
import com.lanletor.location.GeoLoc
import io.reactivex.Completable
import io.reactivex.Single
import java.util.Date

interface BookingFlowRemoteSource {

    fun searchCars(number: String, limit: Int, page: Int, location: GeoLoc): Single<List<CarInfo>>
    fun getCarInfo(vehicleId: String): Single<CarInfo>
    /**
     * The start time is an optional String here, while createBooking and updateBooking need a
     * non-null Date.
     */
    fun reserveCar(vehicleId: String, tripLength: Int, startTime: String?): Completable
    /**
     * promoCode defaults to null, so callers can ask for a price without a code.
     */
    fun getPriceBreakdown(vehicleId: String, tripLength: Int, promoCode: String? = null): Single<BreakdownPrice>
    fun createBooking(vehicleId: String, tripLength: Int, startTime: Date, paymentToken: String?): Single<String>
    fun updateBooking(vehicleId: String, tripLength: Int, startTime: Date, paymentToken: String?) : Completable
    fun getPaymentInformation() : Single<PaymentInformation>

}
