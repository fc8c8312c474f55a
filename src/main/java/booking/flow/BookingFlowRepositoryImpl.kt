/*
 * Serves booking-flow data by combining a remote source, a geocoder and a local BookingCache. Car
 * info is read from the cache first, and any remote result is written back. updateRentalPeriod
 * stores the chosen dates, and getProspectiveContract and requestBooking later derive the day
 * count and start time from them. Until a period has been saved for a car, those two calls fail
 * with an error, and getSimilarCars only searches once the car is cached with a daily price and
 * location.
 */
package booking.flow

import com.welvolin.booking_flow.data.BookingFlowRepository
import com.welvolin.booking_flow.data.models.BookingDetail
import com.welvolin.booking_flow.data.models.RentalPeriod
import com.welvolin.booking_flow.data.remote.BookingFlowRemoteSource
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.explore_car.data.models.mergeWith
import com.welvolin.utils.android.GeocoderSource
import com.lanletor.location.GeoLoc
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar
import rentaldays.rentalDayCount

internal class BookingFlowRepositoryImpl(
        private val remoteSource: BookingFlowRemoteSource,
        private val geocoder: GeocoderSource,
        private val cache: BookingCache
) : BookingFlowRepository {

    /**
     * With a cached car, emits the cached copy first, then the remote answer merged over it by
     * scan. take(2) ends the stream after those two items, and each item is saved back to the
     * cache. The remote call uses the cached car's id. Without a cached car, the remote call is
     * resubscribed up to 3 more times on error before its result is emitted and cached.
     */
    override fun getCarInfo(carId: String): Observable<CarInfo> {
        return cache.getCarInfo(carId)?.let { cachedCar ->
            Observable.just(cachedCar)
                    .concatWith(
                            remoteSource.getCarInfo(cachedCar.id)
                    ).take(2)
                    .scan { previous: CarInfo, current: CarInfo -> current.mergeWith(previous) }
                    .doOnNext { carInfo -> cache.saveCarInfo(carInfo) }

        }
                ?: remoteSource.getCarInfo(carId)
                        .retry(3)
                        .toObservable().doOnNext { carInfo -> cache.saveCarInfo(carInfo) }
    }

    /**
     * Fails without calling the remote source when the booking detail, its period or its start
     * date is missing. An empty coupon code is sent as null; the answer is the prospective rental
     * contract's address.
     */
    override fun getProspectiveContract(carId: String, couponCode: String?): Single<String> {
        val bookingDetail = cache.getBookingDetail(carId) ?: return Single.error(Exception("BookingDetail is empty"))
        val rentalInDay = bookingDetail.period?.let { rentalDayCount(it) }
                ?: return Single.error(Exception("rentalInDay is empty"))
        val dateTime = bookingDetail.period?.startDate?.time ?: return Single.error(Exception("startDate is empty"))
        val coupon = couponCode?.takeIf { it.isNotEmpty() }
        return remoteSource.createBooking(carId, rentalInDay, dateTime, coupon)
    }

    /**
     * Takes the same guard steps as getProspectiveContract, then sends the optional message with
     * the update.
     */
    override fun requestBooking(carId: String, message: String?): Completable {
        val bookingDetail = cache.getBookingDetail(carId)
                ?: return Completable.error(Exception("BookingDetail is empty"))
        val rentalInDay =
                bookingDetail.period?.let { rentalDayCount(it) }
                        ?: return Completable.error(Exception("rentalInDay is empty"))
        val dateTime =
                bookingDetail.period?.startDate?.time
                        ?: return Completable.error(Exception("startDate is empty"))
        return remoteSource.updateBooking(carId, rentalInDay, dateTime, message)
    }

    override fun getSimilarCars(carId: String): Single<List<CarInfo>> {
        // Returns an empty list without calling the remote source when the car isn't cached or has
        // no daily price or location.
        val carInfo = cache.getCarInfo(carId) ?: return Single.just(emptyList())

        // The search window is 500 cents either side of the daily price. For example, 4000 gives a
        // range of 3500 to 4500.
        val priceRange: Pair<Int, Int> = carInfo.dailyPriceInCents?.let {
            Pair(it - 500, it + 500)
        } ?: return Single.just(emptyList())
        val geoLoc = carInfo.geoLoc ?: return Single.just(emptyList())

        return remoteSource.searchCars(carId, priceRange.first, priceRange.second, geoLoc)
    }

    /**
     * Replaces only the period of an already cached detail and keeps its other fields. With
     * nothing cached, builds a new detail whose third field is null.
     */
    override fun updateRentalPeriod(carId: String, start: Calendar, end: Calendar) {
        val bookingDetail = cache.getBookingDetail(carId)

        val cachedBookingDetail: BookingDetail = bookingDetail?.copy(period = RentalPeriod(start, end))
                ?: BookingDetail(carId, RentalPeriod(start, end), null)
        cache.saveBookingDetail(carId, cachedBookingDetail)
    }

    override fun fetchPaymentInformation() = remoteSource.getPaymentInformation()

    override fun extendBooking(carId: String, numDays: Int, message: String?) =
            remoteSource.reserveCar(carId, numDays, message)

    override fun getPriceBreakdown(carId: String, numDays: Int, message: String?) =
            remoteSource.getPriceBreakdown(carId, numDays, message)

    override fun getAddressForLocation(loc: GeoLoc): Single<String> =
            geocoder.fetchAddressRx(loc.lat, loc.lng)

    /**
     * Returns null both when no detail is cached and when the cached detail has no period.
     */
    override fun getRentalPeriod(carId: String): RentalPeriod? =
            cache.getBookingDetail(carId)?.period

    override fun getCachedCarInfo(carId: String): CarInfo? = cache.getCarInfo(carId)
}
