/*
 * Shows explore cars on a MapView beside a snapping RecyclerView list, with both fed from
 * ExploreCarsViewModel2. onCreate reads the optional start location, and onCreateView inflates the
 * binding and creates the MapView; both must run before onActivityCreated, which relies on that
 * binding. onActivityCreated builds the dependencies once, then wires the list, the map callback
 * and the toolbar. It also combines the car-list stream with the scroll-position stream and
 * subscribes to the result. The remaining lifecycle methods forward each event to the MapView, and
 * subscriptions are released when the view or fragment is destroyed.
 */
package com.welvolin.explore_car.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import app.analytics5.Analytics
import app.carlist.CarListAdapter3
import app.carlist.CarMarkerItem
import com.google.maps.android.clustering.ClusterManager
import app.carlist.MapReadyCallback
import app.carlist.ScrollPositionListener
import com.welvolin.explore_car.data.models.CarInfo
import app.explore.di3.ExploreComponentHolder
import app.explore.di3.ExploreSubcomponent
import app.explore.nav.NavigatorProvider
import com.welvolin.uikit.main.HcToolbar
import com.lanletor.hyrecarandroid.R
import com.lanletor.location.GeoLoc
import app.databinding2.MapListBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.ui.callbacks4.NoCarVisibilityObserver
import app.ui.callbacks4.ViewStateObserver
import explore.map.ExploreCarsViewModel2
import explore.map.OnCarsLoaded
import explore.map.OnExploreError
import io.reactivex.subjects.BehaviorSubject

class CarsMapFragment : Fragment() {

    lateinit var binding: MapListBinding

    lateinit var carSelectionRelay : BehaviorSubject<CarMarkerItem>
    /**
     * Start location read from the arguments in onCreate; it stays null when no arguments were
     * passed or the stored value was null.
     */
    var location : GeoLoc? =null

    lateinit var clusterManager: ClusterManager<CarMarkerItem>

    private lateinit var  linearSnapHelper : LinearSnapHelper;

    private  var fragmentComponent : ExploreSubcomponent? = null;

    lateinit var viewModel: ExploreCarsViewModel2

    lateinit var exploreCarsAdapter: CarListAdapter3

    private var navigator : Analytics? = null;

    private val disposables = CompositeDisposable()

    var pendingScroll = false


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The dependencies are built only on the first call, so a later call for a recreated view
        // reuses the same viewModel, adapter and snap helper. The activity must implement
        // ExploreComponentHolder and the parent fragment must be a NavigatorProvider; otherwise
        // the casts throw.
        if (fragmentComponent == null) {
            val context = activity!!
            val component = (activity as ExploreComponentHolder)
                .getExploreSubcomponent();

            fragmentComponent = ExploreSubcomponent(
                component,
                context,
                parentFragment as NavigatorProvider
            )



            viewModel = fragmentComponent!!.viewModelProvider.get()
            exploreCarsAdapter = fragmentComponent!!.adapterProvider.get()

            val resources = fragmentComponent!!.resourcesProvider.get()

            linearSnapHelper = fragmentComponent!!.layoutManagerProvider.get()

            navigator = component.getExploreAnalytics()
        }
        binding.lifecycleOwner = this;

        val carsRecyclerView = binding.listCarRV;
        carsRecyclerView.setHasFixedSize(true);

        // With no item animator, list updates are applied without change animations.
        carsRecyclerView.setItemAnimator(null);
        carsRecyclerView.adapter = exploreCarsAdapter
        linearSnapHelper.attachToRecyclerView(carsRecyclerView)



        // The safe cast yields null when the list uses another kind of layout manager, and that
        // null is passed on to ScrollPositionListener.
        val layoutManager = carsRecyclerView.getLayoutManager() as? LinearLayoutManager

        carsRecyclerView.setOnScrollChangeListener(
            ScrollPositionListener(
                layoutManager,
                this
            )
        )



        //region viewModel init
        val viewModel = this.viewModel

        binding.lifecycleOwner = this

        binding.viewModel = viewModel

        //endregion

        val carListObservable = viewModel.carListSubject
            .filter { viewModel.shouldDisplay(it) }
            .map { viewModel.mapToCarMarkers(it) }

        // distinctUntilChanged drops repeated positions, and startWith(0) lets combineLatest emit
        // as soon as the first car list arrives, without waiting for a scroll. For example, scroll
        // positions 0, 0, 3 become 0, 3 after deduplication and 0, 0, 3 after the prepended 0.
        val itemSelectedObservable =
            viewModel.scrollPosition.distinctUntilChanged().startWith(0)


        // Emits a (markers, position) pair whenever either source emits, pairing each value with
        // the latest from the other source. Subscription happens on an io thread, and each pair is
        // delivered on the main thread.
        val combinedObserverable = Observables.combineLatest(carListObservable, itemSelectedObservable)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        // The subscription is held in disposables, which onDestroyView clears, so each newly
        // created view subscribes afresh here.
        combinedObserverable.subscribeBy(
                onError = OnExploreError(viewModel),
                onNext = OnCarsLoaded(viewModel)
        ).addTo(disposables)

        val carsListData = viewModel.carsLiveData;
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed; a null
        // list leaves the adapter unchanged.
        carsListData.observe(viewLifecycleOwner,
                Observer<List<CarInfo?>?> { carInfos ->
                    if (carInfos == null) {
                        return@Observer
                    }
                    exploreCarsAdapter.setCars(carInfos)
                }
        )

        viewModel.loadingLiveData.observe(viewLifecycleOwner, ViewStateObserver(this, 2));
        viewModel.emptyLiveData.observe(viewLifecycleOwner, NoCarVisibilityObserver(this, 1));

        // add marker callback; the map is started in onStart
        binding.mapView.getMapAsync(MapReadyCallback(this))

        val toolbarView = this.view
        // The toolbar is searched for inside this fragment's own view, and nothing changes when
        // the layout has no view with that id.
        if (toolbarView != null) {
            val toolBar = toolbarView.findViewById<HcToolbar>(R.id.mainToolbar)
            if (toolBar != null) {
                toolBar.searchButton.setVisibility(View.GONE)
                toolBar.backButton.setVisibility(View.GONE)
                toolBar.title.setText(getString(R.string.explore))
            }
        }

        /**
         * Adds the global layout listener to equalize the width of the two buttons.
         */
        val viewVO = binding.searchNearMeButton.getViewTreeObserver()
        // Runs once after the first layout and then removes itself. For example, with widths of
        // 120 and 90, maxWidth is 120, so only the right button is set to 120.
        viewVO.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val buttonLeftWidth = binding.searchNearMeButton.getMeasuredWidth()
                val buttonRightWidth = binding.backToListButton.getMeasuredWidth()
                val maxWidth = Math.max(buttonLeftWidth, buttonRightWidth)
                updateViewMinimalDimension(binding.searchNearMeButton, maxWidth)
                updateViewMinimalDimension(binding.backToListButton, maxWidth)
                viewVO.removeOnGlobalLayoutListener(this)
            }
        })

    }


    private fun updateViewMinimalDimension(view: TextView, width: Int) {
        // Only widens the view, never narrows it, so a view already at or above the target width
        // is left untouched.
        if (view.measuredWidth < width) {
            view.setWidth(width)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reads the same key that newInstance writes.
        arguments?.let {
            location = it.getParcelable<GeoLoc>("EXPLORE_CARS_MAP")
        }

    }


    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_cars_map,
            container,
            false
        );

        // Mandatory to catch events from mapView
        binding.mapView.onCreate(savedInstanceState)
        return binding.root

    }


    override fun onLowMemory() {
        super.onLowMemory()
        binding.mapView.onLowMemory()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skipped when onActivityCreated never ran and so the viewModel was never set. In that
        // case neither the viewModel's disposables nor this fragment's are cleared here.
        if (this::viewModel.isInitialized) {
            viewModel.disposables.clear()
            disposables.clear()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.clear()
        // The MapView is destroyed only if onCreateView actually inflated the binding.
        if (this::binding.isInitialized) {
            binding.mapView.onDestroy()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onPause() {
        // The pause and stop events are forwarded to the MapView before super, mirroring the start
        // and resume events, which are forwarded after super.
        binding.mapView.onPause()
        super.onPause()
    }

    override fun onStop() {
        binding.mapView.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Map state is saved only while a view exists, because the MapView belongs to that view.
        if (this::binding.isInitialized && view != null) {
            binding.mapView.onSaveInstanceState(outState)
        }
    }

    override fun onResume() {
        super.onResume()
        binding.mapView.onResume()
    }

    companion object {

        @JvmStatic
        fun newInstance(loc: GeoLoc?): CarsMapFragment = CarsMapFragment().apply {
            // A null loc is stored as-is, so onCreate then leaves location null.
            arguments = Bundle().apply { putParcelable("EXPLORE_CARS_MAP", loc) }
        }

        /**
         * Scrolls the car list to the entry of [selectedItem]; an unknown car gives position -1.
         */
        @JvmStatic
        fun scrollToSelectedCar(
                cameraFragment: CarsMapFragment,
                selectedItem: CarMarkerItem
        ) {
            // Uses the list currently held by the LiveData, and does nothing until a list has
            // arrived.
            val carList: List<CarInfo>? = cameraFragment.viewModel.carsLiveData.value

            if (carList != null) {
                var position = -1
                // The first car whose id equals carId wins. For example, ids [a, b, c] and carId b
                // give position 1.
                for (i in carList.indices) {
                    if(carList.get(i).id == selectedItem.carId) {
                        position = i
                        break
                    }
                }
                cameraFragment.binding.listCarRV.scrollToPosition(position)
            }

        }
    }

}
