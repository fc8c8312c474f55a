/*
 * Runs the car detail screen. onActivityCreated builds a BookingFlowActivityComponent from the
 * activity's component and takes the view model, adapters and snap helper from it. It then binds
 * the view model to the layout and hooks observers and click listeners to its live data and views.
 * Next it starts the car info, similar cars, location and price breakdown loads on the IO
 * scheduler with results on the main thread, each kept in the view model's disposables until
 * onDestroy clears them. Map setup waits in requestInitialData until both the view model and
 * carDetailProvider exist, and the map view receives the fragment's lifecycle calls.
 */
package com.welvolin.booking_flow.car_detail.views

import android.os.Bundle
import android.os.RemoteException
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewpager2.widget.ViewPager2

import app.ui.callbacks4.BreakdownObserver

import app.carlist.CarListAdapter
import app.carlist.CarListAdapter3

import cardetail.CarDetailViewModel
import cardetail.CarLoadedHandler
import cardetail.ErrorLogHandler
import cardetail.LocationErrorHandler
import cardetail.LocationHandler
import cardetail.PriceBreakdownHandler
import cardetail.SimilarCarErrorLogger
import cardetail.SimilarCarsHandler

import app.fragment.clicks.CarDetailStateObserver
import app.fragment.clicks.CarImageAdapter
import app.fragment.clicks.ClickHandler as CollapseClickListener
import app.fragment.clicks.DescriptionTextObserver
import app.fragment.clicks.FragmentClickListener

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.RuntimeRemoteException
import com.lanletor.hyrecarandroid.R

import app.databinding2.ExploreBinding

import app.di3.BookingFlowActivityComponent
import app.di3.ComponentProvider

import app.fragment.observers.FragmentEventObserver

import app.toolbar.views.HcToolbarHolder

import app.ui.listeners5.ContentObserver
import app.ui.listeners5.ValueObserver
import app.ui.listeners5.ClickHandler as SkipClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import app.ui.callbacks.FragmentActionClickListener
import app.ui.callbacks.FragmentShareClickListener


import app.ui.handlers.CarDetailObserver
import app.ui.handlers.DispatchingObserver
import app.ui.handlers.MultiFragmentObserver

import ui.listeners2.ClickHandler as ReportClickListener

class CarDetailFragment : Fragment() {

    lateinit var viewModel: CarDetailViewModel

    lateinit var toolbarProvider: HcToolbarHolder

    /**
     * Built anew on each onActivityCreated; it is the only source of the view model, adapters and
     * snap helper here.
     */
    private lateinit var diComponent: BookingFlowActivityComponent

    /**
     * Set once the map's settings have been applied; onCreateView does not reset it, so later
     * calls only register the car location observer again.
     */
    private var dataRequested = false

    /**
     * Can be called before either dependency is ready: it returns while viewModel is unset and
     * skips everything while carDetailProvider is null. On the first call with both present, it
     * turns off the map toolbar and starts observing carLocation.
     */
    fun requestInitialData() {

        if (!::viewModel.isInitialized) {
            return
        }

        if (dataRequested) {
            viewModel.carLocation.observe(this, FragmentEventObserver(this, 1))
            return
        }

        carDetailProvider?.let {
            dataRequested = true
            val settings = it.uiSettings
            // Remote failures of the map's settings are rethrown unchecked
            try {
                settings.isMapToolbarEnabled = false
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            viewModel.carLocation.observe(this, FragmentEventObserver(this, 1))
        }
    }

    lateinit var binding: ExploreBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Lets data-binding expressions observe the view model's live data within this fragment's
        // lifecycle.
        binding.lifecycleOwner = this

        // Requires an attached activity that implements both ComponentProvider and
        // HcToolbarHolder; otherwise the !! or one of the casts throws.
        val fragmentActivity = activity!!
        val parentComponent = (activity as ComponentProvider).component
        diComponent = BookingFlowActivityComponent(parentComponent, fragmentActivity)

        viewModel = diComponent.viewModelProvider.get()
        toolbarProvider = fragmentActivity as HcToolbarHolder
        adapter = diComponent.bookingFlowPresenterProvider.get()
        similarAdapter = diComponent.carDetailsScreenProvider.get()
        carInvalidSimilarAdapter = diComponent.carInfoScreenProvider.get()
        linearSnapHelper = diComponent.recyclerWidgetProvider.get()

        val vpImages = binding.imagePager
        vpImages.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        vpImages.adapter = adapter
        binding.imageIndicator.setViewPager(vpImages)
        // Keeps the indicator's observer from being registered twice on the adapter.
        if (!adapterObserverRegistered) {
            adapterObserverRegistered = true
            adapter.registerAdapterDataObserver(binding.imageIndicator.adapterDataObserver)
        }


        // viewModel is set by now, so this call gets past its first guard; it still waits on
        // carDetailProvider.
        requestInitialData()


        binding.setViewModel(viewModel)
        viewModel.dailyOnlyText.observe(this, DispatchingObserver(this, 2))
        viewModel.similarCars.observe(this, MultiFragmentObserver(this, 4))

        viewModel.description.observe(this, DescriptionTextObserver(this, viewModel))

        viewModel.isAvailable.observe(this, CarDetailObserver(this, 2))
        viewModel.location.observe(this, ValueObserver(this, 4))
        viewModel.ownerOnlineState.observe(this, ContentObserver(this, 5))

        binding.root.findViewById<View>(R.id.estimatedCostDetails).setOnClickListener(FragmentClickListener(viewModel, this, 0))

        binding.badgeImage.setOnClickListener(ReportClickListener(viewModel, this, 1))

        binding.priceFooterLayout.setOnClickListener(SkipClickListener(this, 2))

        viewModel.priceBreakdown.observe(this, BreakdownObserver(this, 1))

        // Inside this block this is the view model, so every handler below receives the view model
        // rather than the fragment.
        with(viewModel) {
            // loadingFlag is true from subscription until the stream completes, fails or is
            // disposed. When a car has a geoLoc, onGetCarAddress gets it before CarLoadedHandler
            // sees the same item.
            val logDisposable = bookingRepository.getCarInfo(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { loadingFlag = true }
                .doFinally { loadingFlag = false }
                .doOnNext { it.geoLoc?.run { onGetCarAddress(this) } }
                .subscribeBy(
                    onError = { ErrorLogHandler(this).invoke(it) },
                    onNext = { CarLoadedHandler(this).invoke(it) }
                )
            logDisposable.addTo(disposables)

            // Failures go to SimilarCarErrorLogger rather than the view-model-bound
            // ErrorLogHandler, and this load leaves loadingFlag alone.
            val similarCarDisposable = bookingRepository.getSimilarCars(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { SimilarCarErrorLogger.INSTANCE.invoke(it) },
                    onSuccess = { SimilarCarsHandler(this).invoke(it) }
                )
            similarCarDisposable.addTo(disposables)


            val locationCheckDisposable = locationProvider.getLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { LocationErrorHandler.INSTANCE.invoke(it) },
                    onNext = { LocationHandler(this).invoke(it) }
                )
            locationCheckDisposable.addTo(disposables)

            // Read once so that the request and PriceBreakdownHandler are given the same day
            // count.
            val rentalDays = offerDetails.price_number_of_days
            val pricingDisposable = bookingRepository.getPriceBreakdown(carId, rentalDays, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = { ErrorLogHandler(this).invoke(it) },
                    onSuccess = { PriceBreakdownHandler(this, rentalDays).invoke(it) }
                )
            pricingDisposable.addTo(disposables)
        }


        // Shows the activity toolbar's share button and titles the toolbar with the offer's screen
        // name.
        val toolbar = toolbarProvider.getHcToolbar()
        toolbar.shareButton.apply {
            isVisible = true
            setOnClickListener(FragmentShareClickListener(this@CarDetailFragment, 2))
        }
        toolbar.title.text = viewModel.offerDetails.screen_name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // When the view is re-created, the old map view is destroyed before binding points at the
        // new layout, since afterwards it can no longer be reached.
        if (::binding.isInitialized) {
            binding.locationMap.onDestroy()
            // The destroyed map is not drawn on; the new map view's callback sets its own.
            carDetailProvider = null
        }
        // The new layout has a new image indicator whose observer still has to be registered on
        // the adapter in onActivityCreated.
        adapterObserverRegistered = false
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_car_detail, container, false
        )

        // The MapView must get onCreate with the saved state before getMapAsync;
        // CarDetailStateObserver receives the map once it is ready.
        binding.locationMap.onCreate(savedInstanceState)
        binding.locationMap.getMapAsync(CarDetailStateObserver(this))

        return binding.root
    }

    /**
     * The guards cover a fragment destroyed before its view or view model was set; clear disposes
     * every running load but keeps the container usable.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::binding.isInitialized) {
            binding.locationMap.onDestroy()
        }
        if (::viewModel.isInitialized) {
            viewModel.disposables.clear()
        }
    }

    /**
     * This and the next two methods forward lifecycle events to the MapView, which requires them;
     * they assume onCreateView has already set binding.
     */
    override fun onLowMemory() {
        super.onLowMemory()
        binding.locationMap.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.locationMap.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.locationMap.onResume()
    }

    /**
     * All four are replaced from the DI component on each onActivityCreated.
     */
    lateinit var adapter: CarImageAdapter
    lateinit var similarAdapter: CarListAdapter3
    lateinit var carInvalidSimilarAdapter: CarListAdapter
    lateinit var linearSnapHelper: LinearSnapHelper
    private var adapterObserverRegistered = false

    /**
     * Not given a map anywhere in this class; onCreateView sets it back to null, and
     * requestInitialData skips its work while it is null.
     */
    var carDetailProvider: GoogleMap? = null

    /**
     * Both branches show the same details_expand_title text; only the click listener differs, with
     * FragmentActionClickListener when expand is true and CollapseClickListener otherwise.
     */
    fun bindExpandButton(expand: Boolean) {
        if (expand) {
            binding.contactButton.text = viewModel.offerDetails.details_expand_title
            binding.contactButton.setOnClickListener(FragmentActionClickListener(this, 2))
        } else {
            binding.contactButton.text = viewModel.offerDetails.details_expand_title
            binding.contactButton.setOnClickListener(CollapseClickListener(this, 0))
        }
    }

    /** A collapsed description offers the expand control, an expanded one the collapse control. */
    fun setCollapsed(collapsed: Boolean) = bindExpandButton(collapsed)

    /**
     * Hides or shows the same contactButton that bindExpandButton labels.
     */
    fun setReadMoreVisible(visible: Boolean) {
        binding.contactButton.isVisible = visible
    }

    companion object {
        /**
         * Takes no arguments; the car shown comes from the view model's carId.
         */
        fun newInstance() = CarDetailFragment()
    }
}
