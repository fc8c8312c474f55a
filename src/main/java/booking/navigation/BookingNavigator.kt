package booking.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import rental.BookingType
import com.welvolin.booking_flow.BookingFlowActivity
import com.welvolin.booking_flow.car_detail.views.CarLocMapFragment
import com.welvolin.booking_flow.car_detail.views.SimpleUIFragment
import com.welvolin.booking_flow.confirmed_booking.views.ConfirmedBookingFragment
import com.welvolin.booking_flow.images_slider.views.SlideShowCarFragment
import com.welvolin.booking_flow.rental_period.views.RentalPeriodFragment
import com.welvolin.booking_flow.review.views.ReviewBookingFragment
import com.welvolin.booking_flow.select_dates.views.SelectDateFragment
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.utils.android.InternalWebViewFragment
import com.lanletor.coremodule.core.AppNavigator
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoLoc
import navigation.NavSource

/** Navigation of the booking flow (car detail, photos, dates, review, confirmation); BookingNavigatorImpl is the app's. */
interface BookingNavigator {
    fun openCarBooking(info: CarInfo)
    fun showCarPhotos(photos: List<String>)
    fun finishActivity()
    fun goBack()
    fun showWebPage(url: String)
    fun showSelectDates()
    fun showConfirmedBooking(isExtend: Boolean)
    fun showRentalPeriod()
    fun showCarLocationMap(loc: GeoLoc)
    fun shareLink(image: String?, name: String?, linkShare: String)
    fun openHelpCenter()
    fun openPaymentSettings()
    fun showFeeDetails()
    fun openLink(url: String?)
    fun showBgcCheck()
    fun closeBookingFlow()
    fun openReservation(index: Int)
    fun openChat()
    fun openDocuments()
    fun openProfile(index: Int)
    fun navigateToDeepLink(ownerId: String?,navKey: NavSource)
    fun showReviewBooking()
    fun openSupport()
}
