package booking.flow

import com.welvolin.booking_flow.data.models.BookingDetail
import com.welvolin.explore_car.data.models.CarInfo
import java.util.concurrent.ConcurrentHashMap

/** The booking flow's memory of the cars it has loaded and of each car's booking detail. */
class BookingCache {
    private val cars = ConcurrentHashMap<String, CarInfo>()
    private val details = ConcurrentHashMap<String, BookingDetail>()

    fun getCarInfo(carId: String): CarInfo? = cars[carId]

    fun saveCarInfo(carInfo: CarInfo) {
        cars[carInfo.id] = carInfo
    }

    fun getBookingDetail(carId: String): BookingDetail? = details[carId]

    fun saveBookingDetail(carId: String, detail: BookingDetail) {
        details[carId] = detail
    }
}
