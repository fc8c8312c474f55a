/*
 * Shows the select-date screen: onCreateView inflates fragment_select_date through data binding,
 * then onActivityCreated builds a BookingFlowComponent from the host activity's dependencies,
 * takes an InsuranceViewModel from it, binds it and connects four of its LiveData labels to
 * observers. The binding is lateinit, so onCreateView must have run before onActivityCreated
 * touches it. The toolbar title is set last, on the toolbar held by the host's flow settings.
 */
package com.welvolin.booking_flow.select_dates.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding2.InsuranceBaseBinding
import com.heapanalytics.android.internal.HeapInternal
import app.booking.di2.BookingFlowComponent
import app.booking.di2.BookingFlowDependenciesHolder as SelectDateParentProvider
import com.lanletor.hyrecarandroid.R
import app.fragment.observers.FragmentEventObserver
import app.ui.handlers.DispatchingObserver
import app.ui.handlers.FragmentObserver
import app.ui.handlers.MultiFragmentObserver
import app.evvitra.listing.InsuranceViewModel
import app.toolbar.views.HcToolbarHolder

class SelectDateFragment : Fragment() {

    lateinit var binding: InsuranceBaseBinding
    lateinit var component: BookingFlowComponent
    lateinit var viewModel: InsuranceViewModel
    lateinit var toolbarProvider: HcToolbarHolder

    companion object {
        fun newInstance() = SelectDateFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        // Throws if the fragment is not attached, and the cast on the next line throws unless the
        // host activity implements the dependencies holder.
        val parent = activity!!
        val dependencies = (activity as SelectDateParentProvider).dependencies
        component = BookingFlowComponent(dependencies, parent)
        viewModel = component.viewModelFactoryProvider.get()
        toolbarProvider = dependencies.flowSettings

        binding.setViewModel(viewModel)
        // Runs before any of the observers below are registered.
        viewModel.onArgumentsRetrieved()

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, so a
        // recreated view does not stack a second set.
        viewModel.carYearLabel.observe(viewLifecycleOwner, FragmentObserver(this, 2))
        viewModel.carTitleLabel.observe(viewLifecycleOwner, FragmentEventObserver(this, 2))
        viewModel.carPriceLabel.observe(viewLifecycleOwner, DispatchingObserver(this, 3))
        viewModel.carDetailsLabel.observe(viewLifecycleOwner, MultiFragmentObserver(this, 5))

        HeapInternal.suppress_android_widget_TextView_setText(
            toolbarProvider.hcToolbar.title,
            getString(R.string.select_date_title)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_select_date, container, false)
        return binding.root
    }
}
