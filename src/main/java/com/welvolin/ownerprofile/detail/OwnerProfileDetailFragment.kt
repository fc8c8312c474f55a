/*
 * Shows one owner's profile and car list. onActivityCreated builds the screen component from the
 * host's explore component once and reads the owner id and navigation source from the arguments
 * into the view model. It then attaches click listeners and lifecycle-bound observers, starts the
 * owner and cars fetch, and installs a fresh car list adapter. The observer and listener classes
 * receive this fragment and can call back into it, for example through showList and getViewModel.
 * onDestroy clears the view model's disposables.
 */
package com.welvolin.ownerprofile.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.carlist.CarListAdapter3
import app.carlist.DetailTab
import app.carlist.ChangeObserver
import app.carlist.OwnerProfileClickListener
import app.fragment.observers.FragmentLiveDataObserver
import listeners2.ViewClickHandler
import ownerprofile.viewmodel.CarSelectionListener
import ownerprofile.viewmodel.OwnerProfileViewModel
import ownerprofile.viewmodel.OwnerResponseObserver
import app.databinding3.OwnerProfileBinding
import app.ui.callbacks4.FragmentClickListener
import app.listeners3.MultiActionClickListener
import app.ui.handlers.FragmentObserver
import app.ui.widget.ToastNotifier
import app.explore.di.ExploreScreenComponent
import com.welvolin.ownerprofile.di.OwnerProfileFragComponentParentProvider
import com.lanletor.hyrecarandroid.R
import navigation.Enableable
import navigation.NavSource

class OwnerProfileDetailFragment : Fragment(), Enableable {

    companion object {
        private const val KEY_OWNER_ID = "OwnerId"
    }

    lateinit var binding: OwnerProfileBinding
    private var component: ExploreScreenComponent? = null

    private lateinit var viewModel: OwnerProfileViewModel

    private lateinit var analyticsTracker: ToastNotifier
    lateinit var carsListAdapter: CarListAdapter3

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lifecycleOwner = this

        if (component == null) {
            // Throws if the fragment is not attached, and the host must also implement
            // OwnerProfileFragComponentParentProvider.
            val hostActivity = activity!!
            component = ExploreScreenComponent((activity as OwnerProfileFragComponentParentProvider).exploreComponent(), hostActivity)
            viewModel = component!!.viewModelProvider.get()
            analyticsTracker = component!!.toastNotifierProvider.get()
        }

        val viewModel = getViewModel()

        binding.viewModel = viewModel
        // Missing arguments give an empty owner id and the deep-link source, matching the host
        // activity's defaults.
        viewModel.ownerId = arguments?.getString(KEY_OWNER_ID, "") ?: ""
        viewModel.navigationSource = arguments?.getSerializable("key_nav") as? NavSource ?: NavSource.NAV_OWNER_DETAIL_FROM_DEEPLINK

        binding.noteExpandText.setOnClickListener(OwnerProfileClickListener(this, viewModel, 1))
        binding.ownerImage.setOnClickListener(ViewClickHandler(viewModel, 2))
        // The observers are bound to the view lifecycle and registered again on each
        // onActivityCreated.
        viewModel.ownerResponse.observe(viewLifecycleOwner, OwnerResponseObserver(this, viewModel))
        viewModel.errorMessage.observe(viewLifecycleOwner, FragmentLiveDataObserver(this, 2))
        viewModel.ownerDetails.observe(viewLifecycleOwner, ChangeObserver(this, viewModel, 1))
        viewModel.loading.observe(viewLifecycleOwner, FragmentObserver(this, 4))

        with(binding.toolbar) {
            searchButton.visibility = View.GONE
            backButton.visibility = View.VISIBLE
            shareButton.visibility = View.VISIBLE
            title.text = getString(R.string.screen_name)
            backButton.setOnClickListener(MultiActionClickListener(this@OwnerProfileDetailFragment, 4))
            shareButton.setOnClickListener(FragmentClickListener(this@OwnerProfileDetailFragment, 3))
        }

        // The fetch runs again each time onActivityCreated is called, and the car list adapter is
        // created after it starts.
        getViewModel().fetchOwnerByIdAndCars()

        val carList = binding.carList
        carsListAdapter = CarListAdapter3(resources, CarSelectionListener(this), DetailTab.OWNER_DETAILS)
        // With a fixed size and no item animator, adapter updates neither resize the list nor
        // animate rows.
        with(carList) {
            setHasFixedSize(true)
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = carsListAdapter
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_owner_profile_detail, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // viewModel is set only in onActivityCreated, so a fragment destroyed before that point
        // would throw without this check.
        if (::viewModel.isInitialized) {
            getViewModel().disposables.clear()
        }
    }

    /**
     * Always false, so OwnerProfileActivity never consumes a back press while this fragment is
     * shown, and default back handling runs.
     */
    override fun isEnabled(): Boolean {
        return false
    }

    fun getViewModel(): OwnerProfileViewModel {
        return viewModel
    }

    /**
     * Shows the zero-state container and hides the main content and its scroll view.
     */
    fun showList() {
        binding.zeroStateContainer.visibility = View.VISIBLE
        binding.mainContainer.visibility = View.GONE
        binding.scrollView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
    }
}
