/*
 * Shows a pull-to-refresh list of cars near a location passed in through the fragment arguments.
 * onCreate reads the location and address. onActivityCreated then builds the DI component, view
 * model and adapter, wires the RecyclerView and LiveData observers, subscribes to the car response
 * stream and starts the first fetch. Subscriptions are split by lifetime: viewDisposables is
 * cleared in onDestroyView, resumeDisposables in onPause and the view model's compositeDisposable
 * in onDestroy. onResume uses the view model directly, so it relies on onActivityCreated having
 * run first.
 */
package com.welvolin.explore_car.views

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.carlist.CarListScrollListener
import app.carlist.CarListAdapter2
import app.carlist.ChangeObserver

import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoLoc

import app.databinding2.CarListBaseBinding
import app.fragment.observers.FragmentEventObserver
import app.ui.handlers.MultiFragmentObserver

import app.explore.di3.ExploreComponentProvider
import app.explore.di3.ExploreComponent

import explore.map.CarResponseProcessor
import explore.map.ExploreCarsViewModel
import locationsearch.LocationErrorLogger
import explore.map.OnLocationUpdated
import explore.map.ResetLoadingOnError
import explore.map.OnTokenLoaded
import explore.map.ThrowableLogger
import explore.map.RefreshCarsAction

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlin.math.max

import app.explore.nav.NavigatorProvider

class CarsListFragment : Fragment() {
    /**
     * Set from the arguments in onCreate; either one is null when newInstance received null.
     */
    private var loc: GeoLoc? = null
    private var address: String? = null

    lateinit var binding: CarListBaseBinding

    /**
     * Built once per fragment instance; the null check in onActivityCreated stops a recreated view
     * from making a second component, view model and adapter.
     */
    private var diComponent: ExploreComponent? = null
    lateinit var carsListViewModel: ExploreCarsViewModel
    lateinit var carsListAdapter: CarListAdapter2

    /**
     * Holds subscriptions tied to the current view and is cleared in onDestroyView.
     */
    private val viewDisposables = CompositeDisposable()
    /**
     * Filled in onResume and cleared in onPause, so location updates flow only while the fragment
     * is resumed.
     */
    private val resumeDisposables = CompositeDisposable()
    /**
     * Kept so that the same callback object added to userCallbacks can be removed in
     * onDestroyView.
     */
    private var refreshCarsAction: RefreshCarsAction? = null

    companion object Factory {
        /**
         * The keys must match those read in onCreate; loc is stored as a Parcelable.
         */
        fun newInstance(loc: GeoLoc?, address: String?): CarsListFragment {

            val fragment = CarsListFragment()

            val args = Bundle()
            args.putParcelable("ARG_LOC", loc)
            args.putString("ARG_ADDRESS", address)

            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        if (diComponent == null) {
            // The host activity must implement ExploreComponentProvider and the parent fragment
            // must exist and implement NavigatorProvider. Otherwise these casts throw, and the !!
            // throws if the fragment is detached.
            val hostActivity = activity!!
            diComponent = ExploreComponent(
                (activity as ExploreComponentProvider).exploreComponent,
                hostActivity,
                parentFragment as NavigatorProvider
            )

            carsListViewModel = diComponent!!.viewModelProvider.get()
            carsListAdapter = diComponent!!.carListAdapterProvider.get()
        }

        // The safe calls skip list setup when carsRV is not in the inflated layout.
        view?.findViewById<RecyclerView>(R.id.carsRV)?.let { rv ->
            rv.apply {
                setHasFixedSize(true)
                // With itemAnimator set to null, item changes are applied without animation.
                itemAnimator = null
                layoutManager = LinearLayoutManager(this@CarsListFragment.context)
                adapter = carsListAdapter
                addOnScrollListener(CarListScrollListener(this, this@CarsListFragment))
            }
        }
        binding.apply {
            swipeRefreshLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE)

            val vm = carsListViewModel

            binding.viewModel = vm

            // LiveData observers are tied to this fragment's view, so they stop when the view is destroyed.
            vm.carList.observe(viewLifecycleOwner, ChangeObserver(this@CarsListFragment, vm, 0))
            vm.isShowLoadingAnimation.observe(viewLifecycleOwner, Observer {
                binding.swipeRefreshLayout.isRefreshing = it
            })
            vm.isNoResults.observe(viewLifecycleOwner, Observer {
                view?.findViewById<RecyclerView>(R.id.carsRV)?.visibility = if (it) View.GONE else View.VISIBLE
            })
            // The empty state stands over the list's area, so it shows only while there are no results.
            vm.isNoResults.observe(viewLifecycleOwner, FragmentEventObserver(this@CarsListFragment, 3))
            vm.locationText.observe(viewLifecycleOwner, Observer {
                binding.location.text = it
            })
            // The filter and map buttons stay disabled until isFirstLoad turns false. The branches
            // below post false directly whenever the token request is skipped.
            vm.isFirstLoad.observe(viewLifecycleOwner, Observer {
                binding.filtersButton.isEnabled = !it
                binding.mapButton.isEnabled = !it
            })
            // The link banner shows while the driver has no link token and goes once it is closed.
            vm.isFirstLoad.observe(viewLifecycleOwner, MultiFragmentObserver(this@CarsListFragment, 6))

            // The mutable fields are copied to locals so the null checks below hold inside the
            // blocks.
            val location = loc
            val address = this@CarsListFragment.address

            // Results are handled on the main thread because the processor updates the UI. The subject
            // is subscribed at once: subscribing on an io thread could come after the fetch below has
            // answered, and that answer was lost (an empty list).
            vm.carResponseSubject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ThrowableLogger.instance, onNext = CarResponseProcessor(vm))
                .addTo(viewDisposables)

            // A fetch starts here only when a location was passed in, and currentGeoLoc is set
            // just after the fetch call.
            location?.let {
                vm.fetchCarsNearLocation(it)
                vm.currentGeoLoc = it
            }

            // A non-blank address is shown as given. Otherwise the name is looked up from the
            // location, and with neither the location text is left unchanged.
            if (!address.isNullOrBlank()) {
                vm.locationText.postValue(address)
            } else if (location != null) {
                vm.fetchLocationName(location)
            }
            // "!= true" treats a null flag as not dismissed. The token is requested only when the
            // feature is on and a user is logged in. Its subscription goes to the view model's
            // disposables, which are cleared only in onDestroy, so the request can outlive this
            // view.
            if (vm.userSession.belsaroBannerDismissed != true) {
                if (vm.useCase.isBelsaroEnabled() && vm.useCase.isUserLoggedIn()) {
                    vm.useCase.getBelsaroConnectId()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = ResetLoadingOnError(vm), onSuccess = OnTokenLoaded(vm))
                        .addTo(vm.compositeDisposable)
                } else vm.isFirstLoad.postValue(false)
            } else vm.isFirstLoad.postValue(false)
            // Added on each call and removed in onDestroyView.
            refreshCarsAction = RefreshCarsAction(vm).also { vm.userSession.userCallbacks.add(it) }

            view?.apply {
                findViewById<HcToolbar>(R.id.mainToolbar)?.let { toolbar ->
                    toolbar.searchButton.run {
                        visibility = View.VISIBLE
                        toolbar.backButton.visibility = View.GONE
                        setOnClickListener {
                            // The navigator is looked up at click time, and the click does nothing
                            // if the component or the navigator is null.
                            diComponent?.navigatorProvider?.get()?.openSearch()
                        }
                    }
                    // Sets the toolbar title to the screen name taken from the view model's
                    // exploreListRemote.
                    HeapInternal.suppress_android_widget_TextView_setText(toolbar.title, vm.exploreListRemote.screen_name)
                }
            }
            // The listener runs after a layout pass, when measured widths are known, and then
            // removes itself so the widths are set only once.
            val observer = binding.filtersButton.viewTreeObserver
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Widen the narrower of the two buttons so both share the same width
                    val filterWidth = binding.filtersButton.measuredWidth
                    val sortWidth = binding.mapButton.measuredWidth
                    // For example, a filters button 120 px wide and a map button 90 px wide give a
                    // max of 120, so only the map button is widened to 120.
                    val maxWidth = max(filterWidth, sortWidth)

                    if (binding.filtersButton.measuredWidth < maxWidth) binding.filtersButton.width = maxWidth
                    if (binding.mapButton.measuredWidth < maxWidth) binding.mapButton.width = maxWidth

                    // Removing a listener from a ViewTreeObserver that is no longer alive throws
                    // IllegalStateException; in that case the listener stays registered.
                    if (observer.isAlive) observer.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            loc = getParcelable("ARG_LOC")
            address = getString("ARG_ADDRESS")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The view is inflated without being attached, because the fragment manager adds the root
        // to the container itself.
        binding = DataBindingUtil.inflate<CarListBaseBinding>(inflater, R.layout.fragment_cars_list, container, false).apply {
            location.apply { isSelected = true }
            lifecycleOwner = this@CarsListFragment
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear disposes the response subscription but leaves the composite usable, so the next
        // view created can add to it again.
        viewDisposables.clear()
        // Removes the exact callback object added in onActivityCreated, so the session stops
        // calling it once the view is gone.
        refreshCarsAction?.let { carsListViewModel.userSession.userCallbacks.remove(it) }
        refreshCarsAction = null
    }

    override fun onPause() {
        super.onPause()
        // Ends the location subscription started in onResume.
        resumeDisposables.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is set only in onActivityCreated, and this check avoids an
        // UninitializedPropertyAccessException if the fragment is destroyed before that.
        if (this::carsListViewModel.isInitialized) {
            carsListViewModel.compositeDisposable.clear()
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribes on every resume; the subscription is cleared in onPause. This assumes
        // onActivityCreated has already set the view model.
        carsListViewModel.apply {
            // There is no observeOn here, so OnLocationUpdated runs on whatever thread the
            // provider emits on. That is an io thread unless the provider switches threads itself.
            rxLocationProvider.getLocation().subscribeOn(Schedulers.io())
                .subscribeBy(onError = LocationErrorLogger.INSTANCE, onNext = OnLocationUpdated(this))
                .addTo(this@CarsListFragment.resumeDisposables)
        }
    }
}
