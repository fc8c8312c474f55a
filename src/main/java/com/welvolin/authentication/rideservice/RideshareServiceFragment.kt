/*
 * Shows rideshare services as selectable rows and forwards the selection and the continue tap to a
 * RideshareViewModel. onCreateView inflates the view first. onActivityCreated then builds a
 * RideshareComponent from the activity's dependencies and wires the adapter, observers and button.
 * It also hides the toolbar and action button, then fills shareservices from the terms options.
 * The fragment always reports itself enabled.
 */
package com.welvolin.authentication.rideservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanletor.hyrecarandroid.R
import app.signup.ui.RideshareBaseBinding
import navigation.Enableable
import app.rideshare.HasRideShareDependencies
import app.rideshare.RideshareAdapter
import app.rideshare.RideshareComponent
import app.rideshare.RideshareViewModel
import app.listeners2.MultiValueObserver
import app.listeners2.StateObserver
import app.toolbar.views.ImageButtonHolder
import app.toolbar.views.HcToolbarHolder

class RideshareServiceFragment : Fragment(), Enableable {

    private lateinit var viewModel: RideshareViewModel
    private lateinit var binding: RideshareBaseBinding
    private lateinit var toolbarProvider: HcToolbarHolder
    private lateinit var actionButtonProvider: ImageButtonHolder
    lateinit var rideserviceAdapter: RideshareAdapter

    companion object {}

    private lateinit var component: RideshareComponent

    /**
     * Relies on binding from onCreateView, which the fragment lifecycle runs before this method.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        val parentComponent = (activity as HasRideShareDependencies).dependencies()
        component = parentComponent.run { RideshareComponent(this) }
        viewModel = component.viewModelProvider.get()
        toolbarProvider = parentComponent.sessionStore()
        actionButtonProvider = parentComponent.storage()
        binding.setRideshareViewModel(viewModel)
        // The adapter is built from the view model's affiliateSelection.multiple_selection value,
        // fixed when the adapter is created.
        rideserviceAdapter = RideshareAdapter(viewModel.affiliateSelection.multiple_selection)

        binding.rideshareRecyclerView.run {
            itemAnimator = null
            layoutManager = LinearLayoutManager(this@RideshareServiceFragment.context)
            adapter = rideserviceAdapter
        }
        binding.continueButton.setOnClickListener { viewModel.onContinueClicked() }

        // Both observers use the fragment as lifecycle owner, and they are registered before
        // shareservices is filled below.
        viewModel.shareservices.observe(this, StateObserver(this, 1))
        rideserviceAdapter.selectionLiveData.observe(this, MultiValueObserver(viewModel, 1))
        toolbarProvider.hcToolbar.visibility = View.GONE
        actionButtonProvider.getImageButton().visibility = View.GONE

        // Each terms option becomes a row whose id and name are both the option string and which
        // starts unselected.
        viewModel.shareservices.value = viewModel
                .affiliateSelection.tnc_options.map { Shareservice(it, it, false) }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rideshare_service, container, false)
        return binding.root
    }

    /**
     * Always true, so a host that checks Enableable on back, such as PhoneVerifActivity, returns
     * without popping this screen.
     */
    override fun isEnabled() = true

}
