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
import carlist.CarsListAdapter
import app.carlist.ChangeObserver

import com.heapanalytics.android.internal.HeapInternal
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoLoc

import app.databinding2.CarListBaseBinding

import di.ExploreCarsParentProvider
import app.explore.di3.ExploreComponent

import explore.map.CarResponseProcessor
import explore.map.ExploreCarsViewModel
import explore.LocationErrorLogger
import explore.map.OnLocationUpdated
import explore.OnTokenError
import explore.map.OnTokenLoaded
import explore.map.ThrowableLogger
import explore.UserSessionListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlin.math.max

import utils.ExploreNavigatorProvider

class CarsListFragment : Fragment() {
    private var loc: GeoLoc? = null
    private var address: String? = null

    private lateinit var binding: CarListBaseBinding

    private var diComponent: ExploreComponent? = null
    lateinit var carsListViewModel: ExploreCarsViewModel
    private lateinit var carsListAdapter: CarsListAdapter

    companion object Factory {
        fun newInstance(loc: GeoLoc?, address: String?): CarsListFragment {

            val fragment = CarsListFragment()

            val args = Bundle()
            args.putParcelable("ARG_LOC", loc)
            args.putString("ARG_ADDRESS", address)

            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Set-up runs here because the view and binding must already exist.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Guards against rebuilding the component and replacing the view model and adapter when
        // this runs again.
        if (diComponent == null) {
            // Throws if the fragment is detached; the host must also implement
            // ExploreCarsParentProvider and the parent fragment ExploreNavigatorProvider, or the
            // casts fail.
            val hostActivity = activity!!
            diComponent = ExploreComponent(
                (activity as ExploreCarsParentProvider).exploreComponent,
                hostActivity,
                parentFragment as ExploreNavigatorProvider
            )

            carsListViewModel = diComponent!!.viewModelProvider.get()
            carsListAdapter = diComponent!!.carsListAdapterProvider.get()
        }

        view?.findViewById<RecyclerView>(R.id.carsRV)?.let { rv ->
            rv.apply {
                // Animations are off so page updates redraw without item transitions.
                setHasFixedSize(true)
                itemAnimator = null
                layoutManager = LinearLayoutManager(this@CarsListFragment.context)
                adapter = carsListAdapter
                addOnScrollListener(CarListScrollListener(this, this@CarsListFragment))
            }
        }
        binding.apply {
            swipeLayout.setColorSchemeColors(Color.RED, Color.GREEN, Color.BLUE)

            val vm = carsListViewModel

            binding.viewModel = vm

            // LiveData observers are tied to this fragment, so they stop when it is destroyed.
            vm.carList.observe(this@CarsListFragment, ChangeObserver(this@CarsListFragment, vm))
            vm.isShowLoadingAnimation.observe(this@CarsListFragment, Observer {
                binding.swipeLayout.isRefreshing = it
            })
            vm.isNoResults.observe(this@CarsListFragment, Observer {
                view?.findViewById<RecyclerView>(R.id.carsRV)?.visibility = if (it) View.GONE else View.VISIBLE
            })
            vm.locationText.observe(this@CarsListFragment, Observer {
                binding.locationTextView.text = it
            })
            vm.isFirstLoad.observe(this@CarsListFragment, Observer {
                binding.filterButton.isEnabled = !it
                binding.sortButton.isEnabled = !it
            })

            val location = loc
            val address = this@CarsListFragment.address

            // Results are handled on the main thread because the processor updates the UI.
            vm.lastHitSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = ThrowableLogger, onNext = CarResponseProcessor(vm))
                .addTo(vm.compositeDisposable)

            // Without a location no initial fetch runs, and currentGeoLoc stays as it was.
            location?.let {
                vm.fetchCarsNearLocation(it)
                vm.currentGeoLoc = it
            }

            // A passed address is shown as is; otherwise the name is looked up from the location.
            if (!address.isNullOrBlank()) {
                vm.locationText.k(address)
            } else if (location != null) {
                vm.fetchLocationName(location)
            }
            // Only a dismissed flag of true skips this; null still shows the banner.
            if (vm.userSession.belsaroBannerDismissed != true) {
                if (vm.useCase.isBelsaroEnabled() && vm.useCase.isUserLoggedIn()) {
                    vm.useCase.getBelsaroConnectId()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeBy(onError = OnTokenError(vm), onSuccess = OnTokenLoaded(vm))
                        .addTo(vm.compositeDisposable)
                }
            }
            // Added on each call and never removed here, so repeated calls add more listeners.
            vm.userSession.userCallbacks.add(UserSessionListener(vm))

            view?.apply {
                findViewById<HcToolbar>(R.id.mainToolbar)?.let { toolbar ->
                    toolbar.searchButton.run {
                        visibility = View.VISIBLE
                        toolbar.backButton.visibility = View.GONE
                        setOnClickListener {
                            diComponent?.navigator?.openSearch()
                        }
                    }
                    HeapInternal.suppress_android_widget_TextView_setText(toolbar.title, vm.exploreListRemote.screen_name)
                }
            }
            // Measured widths are only known after layout, so sizing waits for the first layout
            // pass.
            val observer = binding.filterButton.viewTreeObserver
            observer.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Widen the narrower of the two buttons so both share the same width
                    val filterWidth = binding.filterButton.measuredWidth
                    val sortWidth = binding.sortButton.measuredWidth
                    // For example, widths 120 and 90 give 120, and the sort button is set to 120.
                    val maxWidth = max(filterWidth, sortWidth)

                    if (binding.filterButton.measuredWidth < maxWidth) binding.filterButton.width = maxWidth
                    if (binding.sortButton.measuredWidth < maxWidth) binding.sortButton.width = maxWidth

                    // Removed after one pass so the width change does not trigger it again; a dead
                    // observer cannot be used.
                    if (observer.isAlive) observer.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Missing arguments leave loc and address null.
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
        binding = DataBindingUtil.inflate<CarListBaseBinding>(inflater, R.layout.fragment_cars_list, container, false).apply {
            locationTextView.apply { isSelected = true }
            // Lets the binding observe LiveData with this fragment's lifecycle.
            lifecycleOwner = this@CarsListFragment
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model may never be set if the fragment is destroyed before onActivityCreated.
        if (this::carsListViewModel.isInitialized) {
            carsListViewModel.compositeDisposable.clear()
        }
    }

    override fun onResume() {
        super.onResume()

        // Subscribes on every resume without removing earlier subscriptions; they are cleared only
        // in onDestroy. This assumes onActivityCreated has already set the view model.
        carsListViewModel.apply {
            rxLocationProvider.getUpdateLocation().subscribeOn(Schedulers.io())
                .subscribeBy(onError = LocationErrorLogger, onNext = OnLocationUpdated(this))
                .addTo(compositeDisposable)
        }
    }
}
