/*
 * Shows the details of one rental passed in through create(). After onCreateView inflates the
 * binding, onActivityCreated builds the component once, gives the rental to the view model, binds
 * it and observes its image LiveData. It then derives every header, date, price and flag value
 * from the rental's status, its dates and the current time, and posts them to the view model's
 * LiveData. A completed rental with a recent drop-off also starts a rating fetch, and per-status
 * notes are read from a remote config JSON value. onActivityResult can set isApplied, and
 * onDestroy clears the view model's subscriptions.
 */
package com.welvolin.rentals.detail.info.views

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.welvolin.profile.PriceFormatter
import com.welvolin.rentals.model.Rental
import com.lanletor.hyrecarandroid.R
import app.binding.RentalInfoBinding as RentalDetailsBaseBinding
import dates.isRecent
import app.driver.DriverVerificationStatus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import profile.image.ScreenUpdateObserver
import com.bumptech.glide.Glide
import com.welvolin.utils.android.ImagePreset
import com.welvolin.utils.android.ImageUrlKt
import rental.details.ErrorReportingHandler
import rental.details.RentalDetailsViewModel
import rental.details.RentalOverviewObserver
import rentalinfoactions.ContactOwnerClickListener
import chat.di.ChatComponentModule
import chat.di.ChatComponentFactory as RentalInfoParentProvider
import rentalstatus.RentalStatus
import textformat.getSpannedQuantityString
import textformat.getSpannedString
import timeformat.TimeFormatter
import app.toolbar.views.HcToolbarHolder
import java.text.DecimalFormat
import java.text.Format
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A simple [Fragment] subclass.
 */
class RentalInfoFragment : Fragment() {

    lateinit var viewModel: RentalDetailsViewModel
    lateinit var component: ChatComponentModule
    lateinit var navigator: HcToolbarHolder
    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads it.
     */
    lateinit var binding: RentalDetailsBaseBinding

    companion object {
        /**
         * The rental is stored as a Parcelable under the "rental" key, which onActivityCreated
         * reads back.
         */
        fun create(rental: Rental): RentalInfoFragment {
            return RentalInfoFragment().apply {
                arguments = Bundle().also {
                    it.putParcelable("rental", rental)
                }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Bound LiveData follows the view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        // The guard lets a repeated onActivityCreated on the same instance keep the existing
        // component and view model. The host activity must implement RentalInfoParentProvider or
        // the cast throws.
        if (!::component.isInitialized) {
            component = ChatComponentModule(
                (activity as RentalInfoParentProvider).createComponent(),
                activity!!
            ).apply {
                viewModel = viewModelProvider.get()
                navigator = component.provideFlows()
            }
        }

        // Without a "rental" argument, the view model keeps its existing rental, and the rest of
        // this method reads that one.
        arguments?.run {
            getParcelable<Rental>("rental")?.let {
                viewModel.rental = it
            }
        }

        viewModel.apply {
            binding.setDetail(this)
            // carName is filled with rental.carImg further down, so this observer loads that image
            // into carImage and shows the placeholder until it arrives. Null values are skipped.
            carName.observe(this@RentalInfoFragment.viewLifecycleOwner, Observer {
                it?.let { carImg ->
                    Glide.with(binding.carImage)
                        .load(ImageUrlKt.imageUrl(carImg, ImagePreset.DETAIL_IMAGE_FULL, imageConfig.default_prefix))
                        .placeholder(R.drawable.bg_car_photo)
                        .into(binding.carImage)
                }
            })

            // pickupLocation is filled with rental.ownerImg further down.
            pickupLocation.observe(this@RentalInfoFragment.viewLifecycleOwner, ScreenUpdateObserver(this@RentalInfoFragment, this, 2))

            // The claim opens from the row the binding gives the submit-claim title ("Report
            // Accident"); the binding's contactOwnerButton is the header's action button, whose
            // click the binding sets itself.
            binding.totalCostView.setOnClickListener(
                ContactOwnerClickListener(
                    this,
                    this@RentalInfoFragment
                )
            )

        }

        // The header values use the distance to the return date as an absolute value, so the same
        // number serves before and after it: a return 2 h away and one 2 h past both give
        // 7,200,000 ms. With no return date, returnTime is 0 and the distance equals the current
        // epoch time.
        viewModel.apply {
            val currentTime = System.currentTimeMillis()
            val returnTime:Long = rental.returnDate?.time ?: 0
            val timeDifference = Math.abs(returnTime - currentTime)
            // Header values go out with postValue, so observers see them on a later main-thread
            // pass. Statuses not listed here post no header values.
            when (rental.status) {
                RentalStatus.LATE -> {
                    bgcStatus.postValue(resources.getColor(R.color.red_ff4c5f))
                    // The literal "$(time)" token in the late title is replaced with the formatted
                    // overdue duration.
                    val lateTitle = header.header_title_late.replace(
                        "\$(time)",
                        TimeFormatter.formatDuration(timeDifference, resources)
                    )
                    // The description replaces both "$(time)" and "$(numDays)", ignoring case,
                    // with the same formatted duration.
                    val description = header.header_description_late.replace(
                        "\$(time)",
                        TimeFormatter.formatDuration(timeDifference, resources),
                        true
                    ).let {s->
                        s.replace("\$(numDays)", TimeFormatter.formatDuration(timeDifference, resources), true)
                    }
                    lateTitle.let {
                        title.postValue(it)
                    }
                    description.let {
                        subtitle.postValue(it)
                    }
                    address.postValue(
                        header.header_button_title_active
                    )
                }
                RentalStatus.QUASILATE -> {
                    bgcStatus.postValue(resources.getColor(R.color.orange_fc6346))
                    title.postValue(header.header_title_quasilate)
                    // The time left is lowercased in the default locale before it replaces
                    // "$(numHours)".
                    val timeLeft =
                        TimeFormatter.formatTimeLeft(timeDifference, resources).lowercase(Locale.getDefault())
                    subtitle.postValue(header.header_description_quasilate.replace(
                        "\$(numHours)",
                        timeLeft
                    ))
                    address.postValue(
                        header.header_button_title_active
                    )
                }
                // The title comes from the overview texts with the formatted duration, while the
                // subtitle comes from the header texts with the lowercased time left.
                RentalStatus.ACTIVE -> timeDifference.let {
                    val timeLeft = TimeFormatter.formatTimeLeft(it, resources).lowercase(Locale.getDefault())
                    bgcStatus.postValue(resources.getColor(R.color.green_00dbb9))
                    title.postValue(overview.overview_title_active.replace(
                        "\$(time)",
                        TimeFormatter.formatDuration(it, resources)
                    ))
                    subtitle.postValue(header.header_description_active.replace(
                        "\$(time)",
                        timeLeft
                    ))
                    address.postValue(
                        header.header_button_title_active
                    )
                }
                RentalStatus.PENDING_PICKUP -> {
                    bgcStatus.postValue(resources.getColor(R.color.green_00dbb9))
                    title.postValue(
                        header.header_title_pending_pickup
                    )
                    subtitle.postValue(
                        header.header_description_pending_pickup
                    )
                    // Pending pickup is the only status here whose address text is the
                    // contact-owner title.
                    address.postValue(
                        header.contact_owner_title
                    )
                }
                RentalStatus.PENDING_INSURANCE -> {
                    bgcStatus.postValue(resources.getColor(R.color.grey_acb6c8))
                    title.postValue(
                        overview.overview_title_p_insurance
                    )
                    subtitle.postValue(
                        header.header_description_pending_insurance
                    )
                    address.postValue(
                        header.header_button_title_pending_insurance
                    )
                }
                RentalStatus.APPLIED, RentalStatus.APPLIED_NOT_VERIFIED -> {
                    bgcStatus.postValue(resources.getColor(R.color.grey_acb6c8))
                    // setValue applies at once, unlike the posted values around it, and must run
                    // on the main thread.
                    isVisible.value = false
                    address.postValue(
                        header.header_button_title_applied_not_verified
                    )
                    // Title and subtitle depend on the driver's verification status; any status
                    // not listed leaves them unchanged.
                    when (bgcStatus_driver) {
                        DriverVerificationStatus.APPLIED, DriverVerificationStatus.REJECTED, DriverVerificationStatus.UNRESPONSIVE -> {
                            title.postValue(
                                header.header_title_applied_not_verified
                            )
                            subtitle.postValue(
                                header.header_description_applied_not_verified
                            )
                        }
                        DriverVerificationStatus.VERIFIED -> {
                            // The deadline is 86,400,000 ms (24 h) after createdAt, and the
                            // absolute distance is shown: created 20 h ago gives 4 h, and created
                            // 26 h ago gives 2 h. createdAt!! throws if createdAt is null.
                            val timeForCancel =
                                Math.abs(rental.createdAt!!.time + 86400000 - System.currentTimeMillis())
                            val timeLeft =
                                TimeFormatter.formatTimeLeft(timeForCancel, resources).lowercase(Locale.getDefault())
                            title.postValue(
                                header.header_title_applied
                            )
                            subtitle.postValue(header.header_description_applied.replace(
                                "\$(time)",
                                timeLeft
                            ))
                        }
                        else -> {
                        }
                    }
                }
                RentalStatus.COMPLETED -> {
                    // Without a drop-off time, a completed rental posts no header values, not even
                    // the background colour.
                    rental.dropOffAt?.let { completeTime ->
                        bgcStatus.postValue(resources.getColor(R.color.green_00dbb9))
                        title.postValue(
                            header.header_title_completed
                        )
                        val completeDate = dateFormat.value.format(completeTime)
                        val completedDescription = header.header_description_completed.let {
                            it.replace(
                                "\$(time)",
                                completeDate
                            )
                        }
                        completedDescription.let {
                            subtitle.postValue(it)
                        }
                        address.postValue(
                            header.header_button_title_completed
                        )
                    }
                }
                else -> {
                }
            }
            // The fields from here on are posted for every status.
            carMake.postValue(rental.carMake)
            ownerName.postValue(rental.ownerName)
            // priceText is posted only when ratePerDay is set; otherwise it keeps its previous
            // value.
            rental.ratePerDay?.let { PriceFormatter.getDisplayPrice(it) }.let {
                it?.let {perDay->
                    priceText.postValue(resources.getSpannedString(
                        R.string.car_rent_per_day,
                        perDay
                    ))
                }
            }
            // Mileage is converted with toInt() and grouped with "#,###", so 12500 prints as
            // "12,500", and the same integer picks the plural form. totalPriceText is posted as
            // null when milePerDay is null.
            val numberFormat: Format = DecimalFormat("#,###")
            val formattedNumber: Spanned? =rental.milePerDay?.let { mileDay->
                numberFormat.format(mileDay.toInt())?.let {
                    resources.getSpannedQuantityString(
                        R.plurals.car_miles_per_day,
                        rental.milePerDay?.toInt() ?: 0,
                        it
                    )
                }
            }
            totalPriceText.postValue(formattedNumber)
            carName.postValue(rental.carImg)
            pickupLocation.postValue(rental.ownerImg)
            // Statuses before pickup use the requested pick-up time as the start, and the others
            // use the rental period start. When that value is null, neither startDate nor
            // returnDateText is posted.
            val startDateField:Date? = when (rental.status) {
                RentalStatus.PENDING_PICKUP,
                RentalStatus.PENDING_INSURANCE,
                RentalStatus.APPLIED, RentalStatus.APPLIED_NOT_VERIFIED -> rental.requestedPickUpAt
                else -> rental.rentalPeriodStart
            }
            startDateField?.run {
                startDate.postValue(
                    timeFormat.value.format(this)
                )
                // returnDateText carries this start date in the pick-up/drop-off format,
                // lowercased.
                returnDateText.postValue(
                    pickUpDropOffTimeFormat.value.format(this).lowercase(Locale.getDefault())
                )
            }
            val dueField = when (rental.status) {
                RentalStatus.LATE, RentalStatus.QUASILATE -> {
                    header.date_view_return_title_late
                }
                else -> {
                    header.date_view_return_title_default
                }
            }
            endDateText.postValue(dueField)
            // Before pickup, the end is the requested pick-up plus rentalDay calendar days (0 when
            // unset), so a 3-day rental ends three days after pickup at the same time of day.
            // Without a requested pick-up it falls back to dropOffAt. Other statuses use the
            // rental period end.
            val endDateField:Date? = when (rental.status) {
                RentalStatus.PENDING_PICKUP,
                RentalStatus.PENDING_INSURANCE,
                RentalStatus.APPLIED, RentalStatus.APPLIED_NOT_VERIFIED ->
                    rental.requestedPickUpAt?.let { pickupTime ->
                        val days: Int = rental.rentalDay ?: 0
                        val c = Calendar.getInstance()
                        c?.time = pickupTime
                        c.add(Calendar.DATE, days)
                        c.time
                    } ?: rental.dropOffAt
                else -> {
                    rental.rentalPeriodEnd
                }
            }
            // When no end date is derived, endDate and returnDateText2 are not posted.
            endDateField?.run {
                endDate.postValue(
                    timeFormat.value.format(this)
                )
                // overdue time for late rentals, otherwise the scheduled return time
                val returnTime = when (rental.status) {
                    RentalStatus.LATE, RentalStatus.QUASILATE -> {
                        // The late text uses the absolute distance from the end date to now,
                        // formatted and lowercased.
                        val totalTime =
                            TimeFormatter.formatDuration(Math.abs(this.time - System.currentTimeMillis()), resources)
                                .lowercase(Locale.getDefault())
                        resources.getSpannedString(
                            R.string.late_return,
                            totalTime
                        )
                    }

                    else -> {
                        val returnDate = pickUpDropOffTimeFormat.value.format(this).lowercase(Locale.getDefault())
                        resources.getSpannedString(
                            R.string.ontime_return,
                            returnDate
                        )
                    }
                }
                returnDateText2.postValue(returnTime)
            }
            isLate.postValue(rental.status in listOf<RentalStatus>(
                RentalStatus.PENDING_PICKUP,
                RentalStatus.ACTIVE,
                RentalStatus.LATE,
                RentalStatus.QUASILATE
            ))
            // isPendingInsurance, isCompleted and isLoading are true for the same five statuses:
            // pending insurance, pending pickup, active, late and quasilate.
            isPendingInsurance.postValue(
                rental.status in listOf(
                    RentalStatus.PENDING_INSURANCE,
                    RentalStatus.PENDING_PICKUP,
                    RentalStatus.ACTIVE,
                    RentalStatus.LATE,
                    RentalStatus.QUASILATE
                )
            )
            statusLabel.postValue(
                when (rental.status) {

                    in listOf(
                        RentalStatus.APPLIED,
                        RentalStatus.APPLIED_NOT_VERIFIED
                    ) ->
                        header.estimated_cost_title
                    else ->
                        header.total_cost_title
                }
            )
            // The formatted grand total is posted to ownerPhoneText only when grandCostInCent is
            // set.
            rental.grandCostInCent?.let {
                PriceFormatter.formatCents(it.toInt()).let { price ->
                    resources.getString(
                        R.string.total_cost_number, price
                    )?.let {
                        ownerPhoneText.postValue(it)
                    }
                }
            }
            // A completed rental counts only within 24 h (86,400,000 ms) after drop-off. With no
            // drop-off time the subtraction is against 0, so the check is false.
            isPendingPickup.postValue(
            when (rental.status) {
                RentalStatus.LATE,
                RentalStatus.QUASILATE,
                RentalStatus.ACTIVE -> {
                    true
                }
                RentalStatus.COMPLETED -> {
                    System.currentTimeMillis() - (rental.dropOffAt?.time
                        ?: 0) < 24 * 60 * 60 * 1000
                }
                else -> {
                    false
                }
            })

            // Starts from the rental's isClaimReported flag; onActivityResult can later set it to
            // true.
            isApplied.postValue(rental.isClaimReported)
            isCompleted.postValue(rental.status in listOf(
                RentalStatus.PENDING_INSURANCE,
                RentalStatus.PENDING_PICKUP,
                RentalStatus.ACTIVE,
                RentalStatus.LATE,
                RentalStatus.QUASILATE
            ))

            isLoading.postValue(rental.status in listOf(
                RentalStatus.PENDING_INSURANCE,
                RentalStatus.PENDING_PICKUP,
                RentalStatus.ACTIVE,
                RentalStatus.LATE,
                RentalStatus.QUASILATE
            ))

            isVisible2.postValue(rental.status in listOf(
                RentalStatus.APPLIED,
                RentalStatus.APPLIED_NOT_VERIFIED
            ))
            hasInsurance.postValue(rental.status in listOf(
                RentalStatus.ACTIVE,
                RentalStatus.LATE,
                RentalStatus.QUASILATE
            ))
            // setValue rather than postValue, so canCancel.value is already current for the three
            // reads just below. isRecent decides how recent the drop-off must be.
            canCancel.setValue(
                    rental.status in listOf(
                    RentalStatus.COMPLETED
                    )
                    &&
                    rental.dropOffAt != null && rental.dropOffAt!!.isRecent()
            )
            // Elvis binds tighter than &&, so canReturn means rating > 0 and canCancel, while
            // canExtend means canCancel and rating <= 0. With canCancel true and a rating of 0,
            // only canExtend is true.
            canReturn.postValue(rental.rentalRating > 0 && canCancel.value ?: false)
            canExtend.postValue(canCancel.value ?: false && rental.rentalRating <= 0)

            // The rating request runs on the IO scheduler and delivers on the main thread, and
            // errors go to ErrorReportingHandler. The disposable joins compositeDisposable, so
            // onDestroy clears it.
            if (canCancel.value == true) {
                compositeDisposable.add(rentalRepository
                        .getRating(rental.id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(
                            ErrorReportingHandler(
                                this
                            )::invoke,
                            RentalOverviewObserver(
                                this
                            )::invoke
                        )
                )
            }
            // The remote config value "rentalNotes" must hold a rentalStatus object whose entry,
            // keyed by statusName(status), is itself a JSON string that is parsed again for
            // noteHeader. For example, an entry "{\"noteHeader\":\"Hi\"}" yields "Hi". Any missing
            // key or malformed JSON yields an empty string.
            noteHeader.setValue(
                try {
                    JSONObject(remoteConfig.getValue("rentalNotes")).getJSONObject("rentalStatus")
                        .getString(statusName(rental.status)).let {
                            JSONObject(it).getString("noteHeader")
                        }
                } catch (e: Exception) {
                    ""
                }
            )
            // Same lookup as noteHeader, reading noteDescription instead.
            ownerMessage.setValue(
                try {
                    JSONObject(remoteConfig.getValue("rentalNotes")).getJSONObject("rentalStatus")
                        .getString(statusName(rental.status)).let {
                            JSONObject(it).getString("noteDescription")
                        }
                } catch (e: Exception) {
                    ""
                }
            )
            // Reads noteHeader synchronously, which works because it was set with setValue just
            // above. A blank or failed header leaves hasNotes false.
            hasNotes.setValue(noteHeader.getValue().isNullOrBlank().not())
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 589 with RESULT_OK sets isApplied; any other result is ignored.
        if (requestCode == 589) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.isApplied.postValue(true)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding must exist before onActivityCreated, which assigns its lifecycleOwner and
        // view model.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rental_info, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // viewModel may be unassigned if the fragment is destroyed before onActivityCreated, and
        // the check prevents an UninitializedPropertyAccessException.
        if (::viewModel.isInitialized)
            viewModel.compositeDisposable.clear()
    }
}
