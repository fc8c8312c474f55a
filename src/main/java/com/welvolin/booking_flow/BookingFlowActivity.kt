/*
 * Hosts the booking flow. It reads the car and booking mode from intent extras, builds one
 * BookingFlowComponent per activity instance, picks the first screen and exposes that component
 * through several provider interfaces, so child screens get their dependencies from the activity.
 * Each of those getters returns the lateinit component, so it must not be called before onCreate
 * has built it. Activity results that carry data are forwarded to resultHandler. createIntent
 * starts the flow from a CarInfo serialized to JSON.
 */
package com.welvolin.booking_flow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.booking.di.BookingComponentProvider
import app.booking.di.BookingDependencies
import app.bookingflow.BookingFlowComponentProvider
import app.booking.di2.BookingFlowDependencies
import booking.flow.BookingCache
import com.google.gson.Gson
import com.welvolin.booking_flow.car_detail.views.CarDetailFragment
import com.welvolin.booking_flow.confirmed_booking.views.ConfirmedBookingFragment
import com.welvolin.booking_flow.review.views.ReviewBookingFragment
import com.welvolin.booking_flow.select_dates.views.SelectDateFragment
import com.welvolin.explore_car.data.models.CarInfo
import com.welvolin.uikit.main.HcToolbar
import com.welvolin.utils.android.ActivityResultListener
import com.lanletor.hyrecarandroid.R
import app.di3.BookingFlowAppComponent
import app.di3.ComponentProvider
import bookingflow.inject.DependenciesProvider
import app.databinding2.MainToolbarBinding
import flowdi.BookingFlowComponent
import flowdi.BookingFlowParentProvider
import app.booking.di2.BookingFlowDependenciesHolder
import app.bookingflow.BookingFlowDependencies as FlowDependencies
import rental.BookingType
import app.payment.di.PaymentComponent
import app.payment.di.PaymentComponentHolder
import app.toolbar.views.HcToolbarHolder

class BookingFlowActivity : AppCompatActivity(),
        ComponentProvider, BookingFlowDependenciesHolder, BookingFlowComponentProvider,
        DependenciesProvider, PaymentComponentHolder,
        BookingComponentProvider, HcToolbarHolder {

    /**
     * Set in onCreate and read by getHcToolbar and the back button wiring.
     */
    lateinit var binding: MainToolbarBinding

    /**
     * Built at most once per activity instance, in onCreate; every dependency getter below returns
     * it.
     */
    private lateinit var component: BookingFlowComponent

    lateinit var resultHandler: ActivityResultListener
    lateinit var bookingCache: BookingCache

    override fun onActivityResult(requestCode: Int, requestResult: Int, data: Intent?) {
        super.onActivityResult(requestCode, requestResult, data)

        // Results with null data are dropped and never reach resultHandler.
        data?.let {
            resultHandler.onActivityResult(requestCode, requestResult, data)
        }
    }

    /**
     * On the confirmation screen finish() is called, and the back press still runs afterwards. If
     * popping leaves no back-stack entries, the activity finishes. For example, the first screen
     * is added with addToBackStack, so one back press from it drops the count to zero and closes
     * the activity instead of leaving an empty host.
     */
    override fun onBackPressed() {
        val navigationPosition = supportFragmentManager.findFragmentById(R.id.hostFragment)

        if (navigationPosition is ConfirmedBookingFragment){
            finish()
        }
        super.onBackPressed()

        if (supportFragmentManager.backStackEntryCount == 0)
            finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_booking_flow,
        )

        val carId = intent.getStringExtra("KEY_CAR_ID")
        val rentalId = intent.getStringExtra("RENTAL_ID")
        val json = intent.getStringExtra("KEY_CAR_INFO")
        // A missing KEY_CAR_INFO extra leaves carInfo null; bad JSON makes Gson throw here.
        val carInfo = if (json != null) Gson().fromJson<CarInfo>(json, CarInfo::class.java) else null

        val extendDay = intent.getIntExtra("EXTEND_DAY", 0)
        val isFromDateSelection = intent.getBooleanExtra("KEY_DATE_SELECTION", false)
        // At least a car info or a non-blank car id is needed; otherwise the activity closes
        // before any component or fragment is set up.
        if (carInfo == null && carId.isNullOrBlank()) {
            finish()
            return
        }

        // A missing extra, or one that is not a BookingType, means a new booking.
        val bookingType = intent.getSerializableExtra("BOOKING_TYPE") as? BookingType ?: BookingType.NEW_BOOKING
        // The car info's id takes precedence over the KEY_CAR_ID extra.
        val resolvedCarId = carInfo?.id ?: carId!!

        // The guard keeps an already built component for this instance. The application must
        // implement BookingFlowParentProvider, and the activity is passed twice along with the car
        // id.
        if (!::component.isInitialized) {
            component = BookingFlowComponent(
                (application as BookingFlowParentProvider).getComponent(),
                this, this,
                resolvedCarId,
            )

            // Taken from the component here because onActivityResult and the car info save below
            // use them.
            resultHandler = component.resultHandler.get()
            bookingCache = component.bookingCache.get()
        }

        // Only a fresh start sets the host fragment and adds a back-stack entry; a recreated
        // activity keeps its restored fragment.
        if (savedInstanceState == null) supportFragmentManager
            .beginTransaction()
            .apply {
                // EXTEND_RENTAL opens the review screen with rentalId and extendDay, which
                // defaults to 0. NEW_BOOKING opens date selection when KEY_DATE_SELECTION is true,
                // and car detail otherwise.
                val fragment: Fragment = when (bookingType) {
                    BookingType.EXTEND_RENTAL ->  ReviewBookingFragment.newInstance(BookingType.EXTEND_RENTAL, rentalId, extendDay)
                    BookingType.NEW_BOOKING -> {
                        if (isFromDateSelection){
                            SelectDateFragment.newInstance()
                        }else{
                            CarDetailFragment.newInstance()
                        }
                    }
                }
                // The fragment's class simple name serves as its tag.
                replace(R.id.hostFragment, fragment, fragment::class.java.simpleName)
                addToBackStack(null)
            }.commit()
        // The toolbar back button goes through onBackPressed, so the same finishing rules apply.
        binding.mainToolbar.backButton.setOnClickListener {
            onBackPressed()
        }
        // The car info is cached on every onCreate that has one, including after recreation.
        carInfo?.let {
            bookingCache.saveCarInfo(carInfo)
        }
    }

    /**
     * This getter and the four below all return the same component object under different
     * interfaces.
     */
    override fun getComponent(): BookingFlowComponent {
        return component
    }

    override fun bookingFlowDependencies(): FlowDependencies {
        return component
    }

    override fun getBookingDependencies(): BookingDependencies {
        return component
    }

    override fun getDependencies(): BookingFlowDependencies {
        return component
    }

    override fun dependencies(): PaymentComponent {
        return component
    }

    override fun getHcToolbar(): HcToolbar {
        return binding.mainToolbar
    }

    companion object {
        /**
         * Only KEY_CAR_INFO is set, so the flow starts as a new booking on the car detail screen.
         */
        fun createIntent(context: Context, carInfo: CarInfo): Intent {
            val intent = Intent(context, BookingFlowActivity::class.java)
            val gson = Gson()
            intent.putExtra("KEY_CAR_INFO", gson.toJson(carInfo))
            return intent
        }
    }

}
