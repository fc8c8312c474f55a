/*
 * Shows car search results for the location, text and filter state passed in the fragment's
 * arguments. onCreate reads the arguments and onCreateView inflates the binding. onActivityCreated
 * then builds the component, takes the view model and adapter from it, wires observers, starts the
 * search and sets up the list and toolbar, so it depends on both earlier callbacks. onResume
 * attaches a global layout listener to the activity's container at most once, and onDestroy
 * removes it and clears the view model's disposables.
 */
package com.welvolin.search.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.explore.nav.NavigatorProvider
import com.welvolin.explore_car.views.FilterSortState
import com.welvolin.search.SearchViewModel
import app.explore.di2.ExploreComponentImpl
import app.explore.di2.ExploreComponentHolder
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoLoc
import app.ui.callbacks.FragmentLiveDataObserver
import app.ui.callbacks.SearchCarSetupObserver
import javax.inject.Inject
import observers.ToolbarObserver
import app.search.ui.BottomNavVisibilityListener
import app.search.ui.SearchCarAdapter
import app.search.ui.SearchScrollListener
import app.databinding2.SearchLayoutBinding
import app.toolbar.views.BottomNavHolder

class SearchCarFragment : Fragment() {

    lateinit var viewModel: SearchViewModel

    private lateinit var binding: SearchLayoutBinding

    private lateinit var component: ExploreComponentImpl

    /**
     * Filled in onCreate from the arguments; each stays null when its key is missing or there are
     * no arguments.
     */
    private var searchText: String? = null
    private var geoLoc: GeoLoc? = null
    private var filterState: FilterSortState? = null

    /**
     * Set only after the container view is found, so a resume without a container leaves it false
     * and the next onResume tries again; onDestroy resets it.
     */
    private var layoutListenerAttached = false

    /**
     * Kept so onDestroy can remove the listener from the same view's tree observer it was added
     * to.
     */
    private var layoutListenerContainer: View? = null

    private var layoutListener: BottomNavVisibilityListener? = null

    /**
     * Although marked for injection, both fields are overwritten in onActivityCreated from the
     * component and its parent.
     */
    @Inject
    lateinit var searchCarAdapter: SearchCarAdapter

    @Inject
    lateinit var bottomNavigationViewProvider: BottomNavHolder

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // binding was assigned in onCreateView, which runs before onActivityCreated, so the
        // lateinit access is ready here.
        binding.lifecycleOwner = this
        view?.apply {
            // A null search text shows as an empty field rather than the text "null".
            findViewById<TextView>(R.id.carSearchET)?.text = searchText ?: ""
        }

        // The activity must implement ExploreComponentHolder and the parent fragment
        // ExploreNavigatorProvider; otherwise these casts throw ClassCastException.
        val parent = (activity as ExploreComponentHolder).component()
        // activity!! throws if the fragment is no longer attached.
        component = ExploreComponentImpl(parent, activity!!, parentFragment as NavigatorProvider)

        viewModel = component.exploreViewModelFactoryProvider.get()
        searchCarAdapter = component.exploreViewModelProvider.get()
        bottomNavigationViewProvider = parent.channelRepository

        binding.viewModel = viewModel

        viewModel.carList.observe(this, SearchCarSetupObserver(this, 3))
        viewModel.locationLiveData.observe(this, FragmentLiveDataObserver(this, 3))

        // Runs on every onActivityCreated; a missing search text is sent as an empty string, while
        // the location and filter may be null.
        viewModel.search(geoLoc, searchText ?: "", filterState)

        binding.resultsList.apply {
            setHasFixedSize(true)
            // With no item animator, item changes redraw without animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
            adapter = searchCarAdapter

            addOnScrollListener(SearchScrollListener(this, this@SearchCarFragment))
        }
        view?.apply {
            findViewById<HcToolbar>(R.id.mainToolbar)?.apply {

                searchButton.visibility = View.GONE
                backButton.visibility = View.VISIBLE

                backButton.setOnClickListener {
                    activity?.onBackPressed()
                }

                title.text = getString(R.string.search)
                viewModel.screenName.observe(this@SearchCarFragment, ToolbarObserver(this, 2))

            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            geoLoc = getParcelable<GeoLoc>("GEO_LOC")
            searchText = getString("SEARCH_TEXT")
            filterState = getParcelable<FilterSortState>("KEY_FILTER_STATE")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_search_car, container, false
        )
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guards against onDestroy running before onActivityCreated assigned the view model.
        if (::viewModel.isInitialized) {
            viewModel.compositeDisposable.clear()
        }
        layoutListener?.let { layoutListenerContainer?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        layoutListener = null
        layoutListenerContainer = null
        layoutListenerAttached = false
    }

    override fun onResume() {
        super.onResume()
        // The layout listener is attached only once
        if (!layoutListenerAttached){
            activity?.findViewById<View>(com.belsaro.R.id.container)?.also {
                layoutListenerAttached = true
                val listener = BottomNavVisibilityListener(it, this)
                layoutListenerContainer = it
                layoutListener = listener
                it.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
    }

    companion object
}
