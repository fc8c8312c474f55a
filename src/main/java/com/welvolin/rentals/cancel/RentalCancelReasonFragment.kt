/*
 * Screen for choosing why one rental is being cancelled. The rental arrives as the "RENTAL"
 * parcelable argument. onActivityCreated builds a RentalViewModelComponent from the host's
 * view-model dependencies once per fragment instance and gives the rental to the view model. It
 * fills the car card with the creation year, the make, a rounded thumbnail and the rental period,
 * and sets the toolbar. It then subscribes to rentals.getCancelRental on the io scheduler, with
 * results delivered on the main thread to CancelRemoteHandler or CancelRemoteErrorHandler. Changes
 * to cancelResult go to ScreenUpdateObserver with kind 1. onDestroy clears the view model's
 * disposables.
 */
package com.welvolin.rentals.cancel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Utils
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.welvolin.rentals.model.Rental
import com.welvolin.utils.android.ImagePreset
import com.welvolin.utils.android.ImageUrlKt
import com.lanletor.hyrecarandroid.R
import app.binding.AbstractReservationFormBinding
import app.rental.di.RentalViewModelComponent
import canceldi.RentalCancelReasonParentProvider
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import navigation.Enableable
import profile.image.ScreenUpdateObserver
import rental.cancel.ui.CancelRemoteErrorHandler
import rental.cancel.ui.CancelRemoteHandler
import rental.cancel.ui.RentalCancelViewModel
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import com.bumptech.glide.load.resource.bitmap.CenterCrop

class RentalCancelReasonFragment : Fragment(), Enableable {
    companion object {}

    override fun isEnabled():Boolean {
        return true
    }
    lateinit var viewModel: RentalCancelViewModel
    lateinit var binding: AbstractReservationFormBinding
    /**
     * The component is nullable so that the check in onActivityCreated builds it, and fetches the
     * view model, only on the first call for this instance.
     */
    var component : RentalViewModelComponent? = null
    lateinit var rental : Rental

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The !! throws NullPointerException when the fragment has no arguments or no "RENTAL"
        // entry.
        rental  = arguments?.getParcelable("RENTAL")!!
        binding.lifecycleOwner = this

        if (component == null) {
            val fragmentActivity = activity!!
            // The host activity must implement RentalCancelReasonParentProvider, or this cast
            // throws.
            val viewModelCompo = (activity as RentalCancelReasonParentProvider)

            component = RentalViewModelComponent(
                    viewModelCompo.getViewModelDependencies(),
                    fragmentActivity
            )
            viewModel = component!!.viewModelProvider.get()

        }

        binding.viewModel = viewModel
        // The rental is assigned on every call, including when the view model is reused, so it
        // always matches the current arguments.
        viewModel.rental = rental

        viewModel.cancelResult.observe(this, ScreenUpdateObserver(this, viewModel, 1))

        val calendar = Calendar.getInstance()
        calendar.time = rental.createdAt
        // Only the year of createdAt is shown, taken from a Calendar in the device's default time
        // zone.
        binding.carItem.reserveYear.text = calendar.get(Calendar.YEAR).toString()
        binding.carItem.titleText.text = rental.carMake
        // The URL is built from carImg with the small listing preset and the view model's default
        // prefix. bg_car_photo shows while the image loads. The image is center-cropped and then
        // given corners rounded by 8 dp, converted to pixels.
        Glide.with(binding.carItem.carImage).load(ImageUrlKt.imageUrl(rental.carImg,
                ImagePreset.SMALL_LISTING_IMAGE, viewModel.imageConfig.default_prefix))
                .placeholder(R.drawable.bg_car_photo)
                .transform(CenterCrop(), RoundedCorners(Utils.dpToPx(8))).into(binding.carItem.carImage)

        // Button date range.
        var dateRange = ""

        val startDate = rental.rentalPeriodStart
        val endDate = rental.rentalPeriodEnd
        // When either end of the rental period is null, the detail text is left as an empty
        // string.
        if (startDate != null && endDate != null) {
            val start = Calendar.getInstance()
            start.time = startDate
            val end = Calendar.getInstance()
            end.time = endDate

            // The start omits its year only when both ends fall in the same calendar year. The
            // result then reads like "MMM d - MMM d, yyyy", while a period that spans two years
            // shows the year on both sides. Month names follow the device's default locale.
            val startDateFormat = if (start.get(Calendar.YEAR) == end.get(Calendar.YEAR)) {
                SimpleDateFormat("MMM d", Locale.getDefault())
            } else {
                SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
            }

            val dateFormat = SimpleDateFormat("MMM d, yyyy", Locale.getDefault())
            // The end date always carries its year, whichever format the start uses.
            dateRange = startDateFormat.format(start.time) + " - " + dateFormat.format(end.time)
        }
        binding.carItem.detailText.text = dateRange
        // Header title
        binding.toolbar.title.text =  rental.carMake
        // The toolbar's back arrow goes through the activity's onBackPressed, so the activity
        // closes once its fragment back stack is empty.
        binding.toolbar.backButton.setOnClickListener {
            activity?.onBackPressed()
        }

        // Load rental.
        viewModel.disposables.add(viewModel.rentals.getCancelRental()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(CancelRemoteErrorHandler(viewModel),
                        CancelRemoteHandler(viewModel)))


    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {


        // onActivityCreated relies on this binding, which is assigned here before that method
        // runs.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rental_cancel_reason, container,
                false)

        return  binding.root
    }


    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids reading the lateinit viewModel when the fragment is destroyed before
        // onActivityCreated has assigned it.
        if (::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }

}
