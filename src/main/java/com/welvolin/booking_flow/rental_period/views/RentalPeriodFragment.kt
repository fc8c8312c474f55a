/*
 * Shows the rental-period screen and fills its bound view model with the cached car and date
 * choice for this booking. onCreateView inflates the binding first. onActivityCreated then builds
 * the booking-flow component once from the host activity's dependencies, binds the view model and
 * posts the cached car info and start and end dates looked up by the view model's key. The toolbar
 * title comes from the date-selection config. onDestroy clears the view model's dispose bag.
 */
package com.welvolin.booking_flow.rental_period.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.lanletor.coremodule.core.HcRes
import com.lanletor.hyrecarandroid.R

import app.databinding2.ActionButtonsBinding
import booking.dates.DateSelectionViewModel
import app.bookingflow.BookingFlowComponent
import app.bookingflow.BookingFlowComponentProvider
import app.toolbar.views.HcToolbarHolder

class RentalPeriodFragment : Fragment() {
    private lateinit var binding: ActionButtonsBinding
    /**
     * Built only on the first onActivityCreated call, so a later call on the same instance reuses
     * the same view model and toolbar holder.
     */
    private lateinit var rentalPeriodComponent: BookingFlowComponent
    lateinit var viewModel: DateSelectionViewModel
    private lateinit var toolbarProvider: HcToolbarHolder
    private lateinit var hcRes: HcRes

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The layout only follows LiveData changes once it has a lifecycle owner. binding is set
        // in onCreateView, which runs before this method.
        binding.lifecycleOwner = this

        if (!::rentalPeriodComponent.isInitialized) {
            val activityF = activity!!
            // The host activity must implement BookingFlowComponentProvider, or this cast throws
            // ClassCastException.
            val externalComponent = (activity as BookingFlowComponentProvider).bookingFlowDependencies()
            rentalPeriodComponent = BookingFlowComponent(externalComponent, activityF)
            viewModel = rentalPeriodComponent.viewModelProvider.get()
            toolbarProvider = externalComponent.flowSettings()
            hcRes = externalComponent.hcResources()
        }
        viewModel.let {
            binding.viewModel = it
        }

        // postValue delivers on the main thread later. When no rental period is cached, both dates
        // are posted as null.
        viewModel.carInfo.postValue(viewModel.bookingRepository.getCachedCarInfo(viewModel.key))
        viewModel.pickupDate.postValue(viewModel.bookingRepository.getRentalPeriod(viewModel.key)?.startDate)
        viewModel.returnDate.postValue(viewModel.bookingRepository.getRentalPeriod(viewModel.key)?.endDate)
        toolbarProvider.hcToolbar.title.text = viewModel.dateSelection.screen_name
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rental_period, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids UninitializedPropertyAccessException if the fragment is destroyed
        // before onActivityCreated assigned the view model.
        if (::viewModel.isInitialized) {
            viewModel.disposeBag.clear()
        }
    }

    companion object {
        fun newInstance() = RentalPeriodFragment()
    }
}
