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
import clicks.CollapseClickListener
import app.fragment.clicks.DescriptionTextObserver
import app.fragment.clicks.FragmentClickListener

import com.google.android.gms.maps.model.RuntimeRemoteException
import com.lanletor.hyrecarandroid.R

import app.databinding2.ExploreBinding

import app.di3.BookingFlowActivityComponent
import di.CarDetailParentProvider

import app.fragment.observers.FragmentEventObserver

import app.toolbar.views.HcToolbarHolder

import intents.ClaimDetailsObserver
import intents.DisclaimerObserver
import intents.SkipClickListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.fragment_car_detail.*

import listeners.ExpandClickListener
import app.ui.callbacks.FragmentShareClickListener

import mapclient.MapController
import mapdelegate.MapSettingsDelegate

import app.ui.handlers.CarDetailObserver
import app.ui.handlers.DispatchingObserver
import app.ui.handlers.MultiFragmentObserver

import reports.ReportClickListener

class CarDetailFragment : Fragment() {

    lateinit var viewModel: CarDetailViewModel

    lateinit var toolbarProvider: HcToolbarHolder

    private lateinit var diComponent: BookingFlowActivityComponent

    private var dataRequested = false

    /**
     * Does nothing until onActivityCreated has set viewModel. The first call that finds a
     * carDetailProvider refreshes its map settings once and then observes carDataState. Later
     * calls only add another carDataState observer.
     */
    fun requestInitialData() {

        if (!::viewModel.isInitialized) {
            return
        }

        if (dataRequested) {
            viewModel.carDataState.observe(this, FragmentEventObserver(this, 1))
            return
        }

        // With a null carDetailProvider nothing happens and dataRequested stays false, so a later
        // call can still do the refresh.
        carDetailProvider?.let {
            dataRequested = true
            val settings = it.settings()
            // Remote failures of the map delegate are rethrown unchecked
            try {
                (settings.delegate as MapSettingsDelegate).refresh()
            } catch (e: RemoteException) {
                throw RuntimeRemoteException(e)
            }

            viewModel.carDataState.observe(this, FragmentEventObserver(this, 1))
        }
    }

    private lateinit var binding: ExploreBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        binding.lifecycleOwner = this

        val fragmentActivity = activity!!
        val parentComponent = (activity as CarDetailParentProvider).bookingFlowAppComponent()
        diComponent = BookingFlowActivityComponent(parentComponent, fragmentActivity)

        viewModel = diComponent.carDetailViewModelProvider.get()
        toolbarProvider = parentComponent.hcToolbarHolder()
        imagesAdapter = diComponent.carImageAdapterProvider.get()
        hcLocationProvider = diComponent.fragmentRetainerDataProvider.get()
        carInvalidSimilarAdapter = diComponent.carInvalidSimilarAdapterProvider.get()
        similarCarsAdapter = diComponent.similarCarsAdapterProvider.get()

        val vpImages = binding.imagesViewPager
        vpImages.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        vpImages.adapter = imagesAdapter
        binding.indicator.setViewPager(vpImages)
        // Guards against registering the indicator's observer on the same adapter twice when
        // onActivityCreated runs again.
        if (!adapterObserverRegistered) {
            adapterObserverRegistered = true
            imagesAdapter.registerAdapterDataObserver(indicator.adapterDataObserver)
        }


        // This must come after viewModel is assigned above, or it returns without doing anything.
        requestInitialData()


        binding.viewModel = viewModel
        viewModel.dispatchData.observe(this, DispatchingObserver(this, 2))
        viewModel.toast.observe(this, MultiFragmentObserver(this, 4))

        viewModel.hashMapMarker.observe(this, DescriptionTextObserver(this, viewModel))

        viewModel.carDetailState.observe(this, CarDetailObserver(this, 2))
        viewModel.disclaimerIntent.observe(this, DisclaimerObserver(this, 4))
        viewModel.claimDetailsIntent.observe(this, ClaimDetailsObserver(this, 5))

        estimatedCostAmount.setOnClickListener(FragmentClickListener(viewModel, this, 0))

        binding.btReport.setOnClickListener(ReportClickListener(viewModel, this, 1))

        binding.btSkip.setOnClickListener(SkipClickListener(this, 2))

        viewModel.priceBreakdown.observe(this, BreakdownObserver(this, 1))

        // Each subscription works on the io scheduler and delivers on the main thread. It is added
        // to compositeDisposable so that onDestroy can clear it.
        with(viewModel) {
            val logDisposable = bookingFlowRepository.getCarDetail(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { isLoading.postValue(true) }
                .doFinally { isLoading.postValue(false) }
                .doOnNext { it.geoLoc?.run { onGetCarAddress(this) } }
                .subscribeBy(
                    onError = ErrorLogHandler(this),
                    onNext = CarLoadedHandler(this)
                )
            logDisposable.addTo(compositeDisposable)

            val similarCarDisposable = bookingFlowRepository.getSimilarCars(carId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = SimilarCarErrorLogger,
                    onSuccess = SimilarCarsHandler(this)
                )
            similarCarDisposable.addTo(compositeDisposable)


            val locationCheckDisposable = hcLocationProvider.getUpdateLocation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = LocationErrorHandler,
                    onNext = LocationHandler(this)
                )
            locationCheckDisposable.addTo(compositeDisposable)

            // The same day count is passed to the request and to the handler, so the breakdown is
            // shown for the days that were asked for.
            val rentalDays = screenTextData.price_number_of_days
            val pricingDisposable = bookingFlowRepository.getBreakdownPrice(carId, rentalDays, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onSuccess = PriceBreakdownHandler(this, rentalDays))
            pricingDisposable.addTo(compositeDisposable)
        }


        val toolbar = toolbarProvider.getHcToolbar()
        toolbar.shareButton.apply {
            isVisible = true
            setOnClickListener(FragmentShareClickListener(this@CarDetailFragment, 2))
        }
        toolbar.title.text = viewModel.screenTextData.screen_name
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_car_detail, container, false
        )

        // MapView needs its lifecycle forwarded by hand. onCreate gets the saved state here, and
        // the overrides below pass along destroy, low memory, pause and resume.
        binding.mapView.onCreate(savedInstanceState)
        binding.mapView.getMapAsync(CarDetailStateObserver(this))

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each field is checked first, because onDestroy can run before onCreateView or
        // onActivityCreated has set it.
        if (::binding.isInitialized) {
            binding.mapView.onDestroy()
        }
        if (::viewModel.isInitialized) {
            viewModel.compositeDisposable.clear()
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // These three overrides assume binding is set, which onCreateView guarantees once the view
        // exists.
        binding.mapView.onLowMemory()
    }

    override fun onPause() {
        super.onPause()
        binding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    lateinit var imagesAdapter: CarImageAdapter
    lateinit var hcLocationProvider: CarListAdapter3
    lateinit var carInvalidSimilarAdapter: CarListAdapter
    lateinit var similarCarsAdapter: LinearSnapHelper
    private var adapterObserverRegistered = false

    var carDetailProvider: MapController? = null

    /**
     * Both branches set the same title text. Only the listener differs: an expand listener when
     * expand is true, otherwise a collapse listener.
     */
    fun bindExpandButton(expand: Boolean) {
        if (expand) {
            binding.detailsExpandTitle.text = viewModel.screenTextData.details_expand_title
            binding.detailsExpandTitle.setOnClickListener(ExpandClickListener(this, 2))
        } else {
            binding.detailsExpandTitle.text = viewModel.screenTextData.details_expand_title
            binding.detailsExpandTitle.setOnClickListener(CollapseClickListener(this, 0))
        }
    }

    companion object
}
