/*
 * Declares the screen changes the booking flow can ask for, from car details, photos and dates
 * through review and confirmation to help, payment, chat and deep links. It holds no state.
 * BookingViewModel uses openCarBooking for a tapped similar car and openReservation when the
 * rental status is tapped.
 */
package booking.navigation

import com.welvolin.explore_car.data.models.CarInfo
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
    /**
     * BookingViewModel calls this with index 0 just before closing its own screen.
     */
    fun openReservation(index: Int)
    fun openChat()
    fun openDocuments()
    fun openProfile(index: Int)
    fun navigateToDeepLink(ownerId: String?,navKey: NavSource)
    fun showReviewBooking()
    fun openSupport()
}
