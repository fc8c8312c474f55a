/*
 * Routes the booking flow's navigation requests through one host activity. Some methods start
 * BookingFlowActivity, finish the activity or trigger its back handling. Several build a fragment
 * and pass it to showFragment, which swaps it into the hostFragment container with slide
 * animations and a back stack entry. The rest pass the activity, and sometimes their arguments,
 * straight to an AppNavigator method. The method called there is the one written in each body,
 * whatever the override's own name suggests.
 */
package booking.navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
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

/**
 * activity may be null: methods using `!!` then throw NullPointerException, and those using `?.run`
 * do nothing.
 */
class BookingNavigatorImpl(private val activity: FragmentActivity?, val appNavigator: AppNavigator) : BookingNavigator {

    /**
     * Builds the intent from info with the activity as context, so the booking flow opens as a
     * separate activity rather than as a fragment in hostFragment.
     */
    override fun openCarBooking(info: CarInfo) {
        activity!!.run {
            startActivity(BookingFlowActivity.createIntent(this, info))
        }
    }

    override fun showCarPhotos(photos: List<String>) {
        showFragment {
            SlideShowCarFragment.newInstance(photos)
        }
    }

    override fun finishActivity() {
        activity!!.finish()
    }

    /**
     * Goes through the activity's back handling, so a fragment pushed by showFragment is popped
     * from the back stack before the activity itself would close.
     */
    override fun goBack() {
        activity!!.onBackPressed()
    }

    /**
     * The web view fragment is created with the given url and null as its second argument.
     */
    override fun showWebPage(url: String) {
        showFragment {
            InternalWebViewFragment.factory.newInstance(url, null)
        }
    }

    override fun showSelectDates() {
        showFragment {
            SelectDateFragment.newInstance()
        }
    }

    override fun showConfirmedBooking(isExtend: Boolean) {
        showFragment {
            ConfirmedBookingFragment.newInstance(isExtend)
        }
    }

    override fun showRentalPeriod() {
        showFragment {
            RentalPeriodFragment.newInstance()
        }
    }

    override fun showCarLocationMap(loc: GeoLoc) {
        showFragment {
            CarLocMapFragment.newInstance(loc)
        }
    }

    override fun shareLink(image: String?, name: String?, linkShare: String) {
     appNavigator.openTransactionDetail(activity!!,image,name,linkShare)
    }

    override fun openHelpCenter() {
        appNavigator.openOnboarding(activity!!)
    }

    override fun openPaymentSettings() {
        appNavigator.openWallet(activity!!)
    }

    /**
     * Fills a generic fragment with the fee layout and the fee details title resource, so no
     * dedicated fragment class is needed.
     */
    override fun showFeeDetails() {
        showFragment {
            SimpleUIFragment.newInstance(R.layout.fragment_addition_fee, R.string.fee_details_title)
        }
    }

    override fun openLink(url: String?) {
        appNavigator.openImageViewer(activity!!,url)
    }

    override fun showBgcCheck() {
       appNavigator.openBgcCheck(activity!!)
    }

    override fun closeBookingFlow() {
        // Uses ?.run like openChat and navigateToDeepLink, so a null activity skips the call
        // instead of throwing. This method opens AppNavigator's help center.
        activity?.run {
          appNavigator.openHelpCenter(this)
        }
    }

    override fun openReservation(index: Int) {
        appNavigator.openPageAt(activity!!,index)
    }

    override fun openChat() {
        activity?.run {
           appNavigator.openCamera(this)
        }
    }

    override fun openDocuments() {
       appNavigator.openLanding(activity!!)
    }

    override fun openProfile(index: Int) {
        appNavigator.openDiscountPicker(activity!!,index)
    }

    /**
     * Both a present activity and a non-null ownerId are needed. If either is null, the call
     * returns without doing anything.
     */
    override fun navigateToDeepLink(ownerId: String?,navKey: NavSource) {
        activity?.run {
            if (ownerId != null) appNavigator.openOwnerDetail(this,ownerId,navKey)
        }
    }

    override fun showReviewBooking() {
        showFragment {
            // Always starts the review screen as BookingType.NEW_BOOKING, with the fixed arguments
            // null and 0.
            ReviewBookingFragment.newInstance(BookingType.NEW_BOOKING,null,0)
        }
    }

    override fun openSupport() {
       appNavigator.openPrivacyPolicy(activity!!)
    }

    /**
     * The lambda is called only after activity!! has passed, so a null activity throws before any
     * fragment is built. replace drops whatever fragment sits in hostFragment. The four animations
     * are enter, exit, pop enter and pop exit, so going back slides the fragments the opposite
     * way. The unnamed back stack entry lets goBack or the system back button undo exactly one
     * swap.
     */
    fun showFragment(fragmentCreator: () -> Fragment) {
        val transaction: FragmentTransaction = activity!!.supportFragmentManager
                .beginTransaction()
                .setCustomAnimations(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left,
                        R.anim.enter_from_left,
                        R.anim.exit_to_right
                )
                .replace(com.lanletor.hyrecarandroid.R.id.hostFragment, fragmentCreator())
                .addToBackStack(null)
        // commit schedules the transaction on the main thread instead of running it at once. It
        // throws IllegalStateException if called after the activity has saved its state.
        transaction.commit()
    }
}
