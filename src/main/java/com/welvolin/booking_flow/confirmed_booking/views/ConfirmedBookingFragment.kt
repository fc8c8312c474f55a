/*
 * Shows the list of similar cars once a booking or an extension is confirmed. onCreateView
 * inflates the binding first. onActivityCreated then builds the booking component on its first
 * run, fills the injected fields from it, sets up the list, observers and toolbar, and starts the
 * similar-car subscription with the isExtend argument. The view model is unsubscribed when the
 * view is destroyed and again when the fragment is destroyed.
 */
package com.welvolin.booking_flow.confirmed_booking.views

import app.carlist2.SimilarCarsAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearSnapHelper
import com.lanletor.hyrecarandroid.R
import app.databinding2.RecyclerListBinding
import app.booking.di.BookingComponent
import app.booking.di.BookingComponentProvider
import javax.inject.Inject
import app.toolbar.views.HcToolbarHolder
import booking.BookingViewModel

/**
 * Hosts the post-booking screen; the hosting activity must implement
 * BookingComponentProvider or the cast on creation throws.
 */
class ConfirmedBookingFragment : Fragment() {

    /**
     * Assigned in onCreateView, which runs before onActivityCreated reads it.
     */
    lateinit var binding: RecyclerListBinding
    /**
     * Stays null until the first onActivityCreated; once set, later calls keep the field values
     * already assigned.
     */
    var confirmedBookingComponent: BookingComponent? = null

    @Inject
    lateinit var viewModel: BookingViewModel

    @Inject
    lateinit var toolbarProvider: HcToolbarHolder

    @Inject
    lateinit var confirmedBookingAdapter: SimilarCarsAdapter

    @Inject
    lateinit var linearSnapHelper: LinearSnapHelper

    companion object {
        const val KEY_IS_EXTEND = "IS_EXTEND"

        /** isExtend: the confirmation is of a rental extension rather than a new booking. */
        fun newInstance(isExtend: Boolean) = ConfirmedBookingFragment().apply {
            // Kept in the arguments so the flag is there again when the system recreates the
            // fragment.
            arguments = Bundle().apply { putBoolean(KEY_IS_EXTEND, isExtend) }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lets LiveData expressions in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        // The component is built only once; it provides the fields above
        confirmedBookingComponent ?: BookingComponent(
            (activity as BookingComponentProvider).bookingDependencies, activity!!
        ).also {
            confirmedBookingComponent = it
            // The fields are filled from the component's providers here, not by an injector call.
            viewModel = it.bookingViewModelProvider.get()
            toolbarProvider = it.bookingDependencies.flowRouter
            confirmedBookingAdapter = it.bookingPresenterProvider.get()
            linearSnapHelper = it.adapterProvider.get()
        }

        with(binding.recyclerView) {
            itemAnimator = null
            adapter = confirmedBookingAdapter
            linearSnapHelper.attachToRecyclerView(this)
        }

        binding.viewModel = viewModel

        // Any emission closes the activity, whatever value it carries.
        viewModel.navigationState.observe(viewLifecycleOwner, Observer { requireActivity().finish() })
        // Applies pending binding changes at once instead of waiting for the next frame.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer { binding.executePendingBindings() })

        // Falls back to false when the arguments are missing or lack the key.
        val isExtend = arguments?.getBoolean(KEY_IS_EXTEND) ?: false
        viewModel.buildSimilarCarListSubscription(isExtend)

        toolbarProvider.hcToolbar.title.text = ""

        // Back becomes a close button that finishes the whole activity instead of returning to the
        // previous screen.
        toolbarProvider.hcToolbar.backButton.setImageResource(R.drawable.ic_baseline_close)
        toolbarProvider.hcToolbar.backButton.setOnClickListener {
            requireActivity().finish()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_confirmed_booking,
            container,
            false
        )
        return binding.root
    }

    // The similar-cars subscription is rebuilt in onActivityCreated each time the view is recreated.
    override fun onDestroyView() {
        super.onDestroyView()

        // The check avoids a lateinit exception when the view is destroyed before
        // onActivityCreated has assigned the view model.
        if (::viewModel.isInitialized) {
            viewModel.unsubscribe()
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        if (::viewModel.isInitialized) {
            viewModel.unsubscribe()
        }
    }
}
