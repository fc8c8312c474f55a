/*
 * Shows the booking review and checkout screen for a new booking or a rental extension.
 * newInstance packs the booking type, rental id and capped extension days into the arguments.
 * onActivityCreated builds the component from the host activity, binds the view model and hooks
 * LiveData observers to the view lifecycle. It also makes the terms text clickable and seeds car
 * info and day count by booking type. After that it starts Rx pipelines for price, card and
 * discount results and payment info. All subscriptions go into the view model's disposables, which
 * are cleared in both onDestroyView and onDestroy.
 */
package com.welvolin.booking_flow.review.views

import android.content.DialogInterface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.lanletor.hyrecarandroid.R

import actions.DealsClickListener
import rental.BookingType
import callbacks.FragmentStateObserver
import app.adapters.FragmentCallback
import app.databinding2.RentalDealsBaseBinding
import dates.rentalDateRange
import app.listeners4.ViewLiveDataConsumer
import navigation.RemoteConfigSource
import app.listeners3.FragmentValueObserver
import app.listeners3.ScreenUpdateObserver
import app.listeners3.ViewUpdateObserver
import rentaldays.rentalDayCount
import bookingflow.inject.ReviewBookingComponent
import app.booking.review.ReviewObserver
import bookingflow.inject.DependenciesProvider
import app.booking.review.ReviewBookingConstants.DEFAULT_BOOKING_TYPE
import app.booking.review.SubmitClickableSpan
import app.booking.review.TermsClickableSpan
import app.booking.review.PositiveClickListener
import app.booking.review.NegativeClickListener
import app.booking.LoadingCarErrorLogger
import app.booking.CarPriceUpdater
import app.booking.ClearErrorStateRunnable
import app.booking.ShowErrorConsumer
import app.booking.CouponPriceRequestFunction
import app.booking.DiscountResultErrorLogger
import app.booking.DiscountResultHandler
import app.booking.OfferCheckoutViewModel
import app.booking.PaymentInfoErrorLogger
import app.booking.PaymentInfoHandler
import app.booking.ResetFlagRunnable
import app.bgc.data.CallbackAdapter
import app.booking.PaymentResultErrorLogger
import app.booking.PaymentResultHandler
import app.booking.PriceBreakdownErrorLogger
import app.booking.PriceBreakdownHandler
import app.booking.RentalDayConsumer
import app.toolbar.views.HcToolbarHolder
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.math.min

class ReviewBookingFragment : Fragment() {
    private lateinit var component: ReviewBookingComponent
    lateinit var viewModel: OfferCheckoutViewModel
    private lateinit var toolbarProvider: HcToolbarHolder
    lateinit var remoteConfig: RemoteConfigSource
    lateinit var binding: RentalDealsBaseBinding

    companion object {
        /**
         * The extension is capped at 30 days, so 45 is stored as 30 and 7 as 7. A negative value
         * passes through unchanged, since min returns it.
         */
        fun newInstance(
            bookingType: BookingType,
            rentalId: String?,
            extendedDays: Int
        ): ReviewBookingFragment {
            val reviewBookingFragment = ReviewBookingFragment()
            val args = Bundle()
            // These keys must match the ones read back in onActivityCreated.
            args.putSerializable("BOOKING_TYPE", bookingType)
            args.putString("RENTAL_ID", rentalId)
            // max extended days is one month
            val days = min(30, extendedDays)
            args.putInt("EXTEND_DAY", days)
            reviewBookingFragment.arguments = args
            return reviewBookingFragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this

        val passExtras = arguments
        // A missing or wrongly typed argument falls back to DEFAULT_BOOKING_TYPE. A missing day
        // count reads as 0.
        val bookingType: BookingType =
            passExtras?.getSerializable("BOOKING_TYPE") as? BookingType ?: DEFAULT_BOOKING_TYPE

        val rentalId: String? = passExtras?.getString("RENTAL_ID")
        val extendedDays: Int = passExtras?.getInt("EXTEND_DAY", 0) ?: 0
        activity?.let {
            // The host activity must implement DependenciesProvider, or the cast throws
            // ClassCastException. A new component and view model are fetched on every
            // onActivityCreated call.
            val externalComponent = (it as DependenciesProvider).component
            component = ReviewBookingComponent(externalComponent, it)
            viewModel = component.bookingFlowProvider.get()
            toolbarProvider = externalComponent.bookingState
            remoteConfig = externalComponent.remoteConfig
        }

        // The observers are tied to the fragment view, so LiveData stops delivering to them once
        // the view is destroyed.
        viewModel.let {
            binding.setViewModel(it)
            // The footer button binding is shared by the car title, name, price and rental-date
            // observers.
            val carItem = binding.footerButton
            viewModel.showDepositAlert.observe(viewLifecycleOwner, ViewLiveDataConsumer(this, 4))
            viewModel.showNotAllowedAlert.observe(viewLifecycleOwner, FragmentValueObserver(this, 4))
            viewModel.carTitle.observe(viewLifecycleOwner, ReviewObserver(carItem, viewModel, 0))
            viewModel.carName.observe(viewLifecycleOwner, ViewUpdateObserver(carItem, 4))
            viewModel.carPrice.observe(
                viewLifecycleOwner,
                ScreenUpdateObserver(carItem, 4)
            )
            viewModel.rentalDates.observe(
                viewLifecycleOwner, FragmentCallback(
                    carItem, 5
                )
            )
            viewModel.isLoading.observe(viewLifecycleOwner, FragmentStateObserver(this, 1))
            // Each emission with itemized fees installs a new layout manager and FeeDetailAdapter
            // on dealsList. A null breakdown or fee list leaves the list unchanged.
            viewModel.breakdownPrice.observe(viewLifecycleOwner) { it?.itemizedBreakdown?.let { fees -> binding.dealsList.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context); binding.dealsList.adapter = app.booking.review.FeeDetailAdapter(fees) } }
        }

        // make agreement link works.
        val termsSpannableString = SpannableString(viewModel.offerCheckoutConfig.terms_check_text)
        //cancellation and rental agreement
        setLinkSpan(
            termsSpannableString,
            getString(R.string.cancellation_policy),
            TermsClickableSpan(this)
        )
        // The config must supply rental_agreement_text, since !! throws on null.
        setLinkSpan(
            termsSpannableString,
            viewModel.offerCheckoutConfig.rental_agreement_text!!,
            SubmitClickableSpan(this)
        )

        binding.checkOutText.text = termsSpannableString
        // ClickableSpans in a TextView only receive taps when LinkMovementMethod is set.
        binding.checkOutText.movementMethod = LinkMovementMethod.getInstance()
        binding.dealsViewButton.setOnClickListener(DealsClickListener<ReviewBookingFragment>(this, 2))

        viewModel.rentalType = bookingType
        viewModel.rentalId = rentalId
        // The car info is read from the cache by carId, but only the new-booking branch posts it.
        val info = viewModel.bookingFlowRepository.getCachedCarInfo(viewModel.carId)
        when (bookingType) {
            BookingType.NEW_BOOKING -> {
                viewModel.carInfo.postValue(info)
                val period = viewModel.bookingFlowRepository.getRentalPeriod(viewModel.carId)
                // Without a cached period, this branch pushes neither dates nor a day count.
                if (period != null) {
                    viewModel.rentalDates.postValue(rentalDateRange(period.startDate, period.endDate))
                    viewModel.numOfDaysSubject.onNext(rentalDayCount(period))
                }
                viewModel.isExtendRental.postValue(false)
            }
            BookingType.EXTEND_RENTAL -> {
                // setValue updates synchronously and must run on the main thread, which is where
                // onActivityCreated runs.
                viewModel.screenTitle.setValue(viewModel.resources.getString(R.string.extend_rental))
                viewModel.isExtendRental.postValue(true)
                viewModel.numOfDaysSubject.onNext(extendedDays)
                // Car details load on the io scheduler and arrive on the main thread. The
                // doOnSubscribe and doFinally hooks bracket the request. Each result goes to
                // CarPriceUpdater with the booking type and day count.
                val carDetailStream = viewModel.bookingFlowRepository.getCarInfo(viewModel.carId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(ShowErrorConsumer(viewModel))
                    .doFinally(ClearErrorStateRunnable(viewModel))
                viewModel.disposables.add(
                    carDetailStream.subscribeBy(
                        onError = { LoadingCarErrorLogger.INSTANCE.invoke(it) },
                        onNext = { CarPriceUpdater(viewModel, bookingType, extendedDays).invoke(it) }
                    )
                )
            }
            else -> {
            }
        }

        // For example, EXTEND_RENTAL with 3 days gives true, with 1 day false, and NEW_BOOKING
        // always gives false.
        val isMultiDayExtension = bookingType == BookingType.EXTEND_RENTAL && extendedDays > 1
        val carId = viewModel.carId
        // Each day count first reaches RentalDayConsumer, then debounce holds it for one second. A
        // quick run of 2, 3, 4 passes on only 4.
        val rentalDaysStream = viewModel.numOfDaysSubject.hide()
            .doOnNext(RentalDayConsumer(viewModel))
            .debounce(1L, TimeUnit.SECONDS)
        val couponStream = viewModel.couponSubject.hide()
        // combineLatest emits only after both the coupon and day streams have emitted, then again
        // on every change. switchMapSingle drops an in-flight price request when a newer pair
        // arrives, so only the latest pair's price reaches PriceBreakdownHandler on the main
        // thread.
        viewModel.disposables.add(
            Observables.combineLatest(couponStream, rentalDaysStream)
                .switchMapSingle(CouponPriceRequestFunction(viewModel, carId, isMultiDayExtension))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = PriceBreakdownErrorLogger.INSTANCE, onNext = PriceBreakdownHandler(viewModel))
        )
        // card entry results
        viewModel.disposables.add(
            viewModel.networkUtils.observeResult(1000)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = PaymentResultErrorLogger.INSTANCE, onNext = PaymentResultHandler(viewModel))
        )
        // discount entry results
        viewModel.disposables.add(
            viewModel.networkUtils.observeResult(1001)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = DiscountResultErrorLogger.INSTANCE, onNext = DiscountResultHandler(viewModel))
        )
        // This is a single request, so it reports through onSuccess. The doOnSubscribe and
        // doFinally hooks bracket it.
        viewModel.disposables.add(
            viewModel.bookingFlowRepository.fetchPaymentInformation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(CallbackAdapter(viewModel, 0))
                .doFinally(ResetFlagRunnable(viewModel, 0))
                .subscribeBy(onError = PaymentInfoErrorLogger.INSTANCE, onSuccess = PaymentInfoHandler(viewModel))
        )

        // The title is set after the component is built, because toolbarProvider is assigned
        // there.
        toolbarProvider.hcToolbar.title.text = resources.getString(R.string.review_booking_title)
    }

    /**
     * The search ignores case and spans only the first match. For text "Read the Cancellation
     * Policy" and link "cancellation policy", index is 9 and endOffset 28. EXCLUSIVE_EXCLUSIVE
     * keeps text typed at either edge outside the span.
     */
    fun setLinkSpan(spanString: SpannableString, link: String, clickable: ClickableSpan) {
        val index = spanString!!.indexOf(link, startIndex = 0, ignoreCase = true)
        // leave the text unchanged when the link text is not present
        if (index < 0) return
        val endOffset = index + link.length
        spanString.setSpan(clickable, index, endOffset, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_review_booking,
            container,
            false
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here stops every pipeline when the view goes, since they write into that view's
        // binding. The guard covers a view model that was never assigned.
        if (::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (::viewModel.isInitialized) {
            // The same clear also runs when the fragment itself is destroyed, with the same guard.
            viewModel.disposables.clear()
        }
    }

    /**
     * A null title or message is simply omitted. The dialog cannot be cancelled, so the user must
     * press a button. Nothing is shown while the fragment has no activity.
     */
    fun showAlertDialog(
        title: String? = null, message: String? = null,
        positive_text: String, positive_listener: (DialogInterface, Int) -> Unit,
        negative_text: String, negative_listener: (DialogInterface, Int) -> Unit
    ) {
        activity?.let {
            val alert_builder = AlertDialog.Builder(it, R.style.AppTheme_Dialog)
            title?.let { alert_builder.setTitle(title) }
            message?.let { alert_builder.setMessage(message) }
            alert_builder.setPositiveButton(positive_text, PositiveClickListener(positive_listener))
            alert_builder.setNegativeButton(negative_text, NegativeClickListener(negative_listener))
            alert_builder.setCancelable(false)
            alert_builder.show()
        }
    }

}
