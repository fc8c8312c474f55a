/*
 * Shows one filtered list of rentals, chosen by the ScreenType argument, with pull to refresh and
 * paging on scroll. The first onActivityCreated builds a RentalComponent from the host activity
 * and takes the view model and adapter from it. Each run then sets the screen type, starts a load
 * and fills the empty-state icon and texts for that type. Loading ends the refresh spinner,
 * downward scrolling asks for more rentals, and coming back after onStop reloads the list.
 */
package com.welvolin.rentals.list

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanletor.hyrecarandroid.R
import app.binding.LottieRefreshBinding
import rentallist.CurrentRentalsParentProvider
import app.rental.di2.RentalAdapter
import app.rental.di2.RentalComponent
import app.rental.di2.RentalOverviewViewModel
import app.rental.di2.ScreenType
import app.ui.callbacks.FragmentLiveDataObserver

class RentalListFragment : Fragment() {

    companion object Factory {
        fun newInstance(screenType: ScreenType): RentalListFragment {
            return RentalListFragment().also {
                val bundle = Bundle()
                bundle.putSerializable("SCREEN_TYPE", screenType)
                it.arguments = bundle
            }
        }
    }

    private lateinit var binding: LottieRefreshBinding
    lateinit var rentalListAdapter: RentalAdapter
    lateinit var viewModel: RentalOverviewViewModel
    private var component: RentalComponent? = null
    /**
     * Set in onStop and cleared once onResume has reloaded, so the first resume after creation
     * does not load twice.
     */
    private var resumePending = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.setLifecycleOwner(viewLifecycleOwner)

        // Keeps the same component, view model and adapter when the view is created again for this
        // fragment instance.
        if (component == null) {
            // The host activity must implement CurrentRentalsParentProvider, and activity!! throws
            // if the fragment is not attached.
            component = RentalComponent((activity as CurrentRentalsParentProvider).getComponent(), activity!!)

            viewModel = component!!.adapterProvider.get()
            rentalListAdapter = component!!.rentalAdapterProvider.get()
        }

        // A missing or wrongly typed argument falls back to PENDING.
        var screenType = (arguments?.getSerializable("SCREEN_TYPE") as? ScreenType) ?: ScreenType.PENDING
        viewModel.screenType = screenType
        viewModel.loadRentals()

        // These when expressions have no else branch, so they compile only while CURRENT, PENDING
        // and PAST cover every ScreenType.
        viewModel.emptyIcon.setValue(when (screenType) {
            ScreenType.CURRENT -> R.drawable.img_current_zero_state
            ScreenType.PENDING -> R.drawable.img_handoff
            ScreenType.PAST -> R.drawable.img_past_zero_state
        })
        viewModel.emptyTitle.setValue(when (screenType) {
            ScreenType.CURRENT -> viewModel.overviewTexts.zero_state_current_title
            ScreenType.PENDING -> viewModel.overviewTexts.zero_state_pending_title
            ScreenType.PAST -> viewModel.overviewTexts.zero_state_past_title
        })
        viewModel.emptyDescription.setValue(when (screenType) {
            ScreenType.CURRENT -> viewModel.overviewTexts.zero_state_current_desc
            ScreenType.PENDING -> viewModel.overviewTexts.zero_state_pending_desc
            ScreenType.PAST -> viewModel.overviewTexts.zero_state_past_desc
        })

        // Captured first because inside binding.apply the name viewModel refers to the binding's
        // property, not the fragment's.
        val model = viewModel
        binding.apply {
            viewModel = model

            model.rentals.observe(this@RentalListFragment.viewLifecycleOwner, FragmentLiveDataObserver(this@RentalListFragment, 2))
            // Only the end of loading stops the refresh spinner; a true value leaves it as it is.
            model.isLoading.observe(this@RentalListFragment.viewLifecycleOwner) { isLoading ->
                if (!isLoading)
                    refreshLayout.isRefreshing = false
            }
            // Example: scrollY 500 and oldScrollY 420 give a delta of 80, so more rentals are
            // requested; upward scrolls or no movement request nothing, and every downward scroll
            // event makes a request.
            scrollView.setOnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
                val delta = scrollY - oldScrollY
                if (delta > 0){
                    // scrolling down
                    model.loadMoreRentals()
                }
            }

            recyclerView.apply {
                // No item animator, so list updates are redrawn without change animations.
                itemAnimator = null
                layoutManager = LinearLayoutManager(this@RentalListFragment.context)
                adapter = rentalListAdapter
            }

            refreshLayout.setColorSchemeColors(Color.RED,Color.GREEN,Color.BLUE)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater,R.layout.fragment_list_rental, container, false)

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        if (resumePending) {
            // If the view model is not yet set, the flag stays true and the reload is tried again
            // on the next resume.
            if (::viewModel.isInitialized) {
                viewModel.loadRentals()
                resumePending = false
            }
        }
    }

    override fun onStop() {
        super.onStop()
        resumePending = true
    }
}
